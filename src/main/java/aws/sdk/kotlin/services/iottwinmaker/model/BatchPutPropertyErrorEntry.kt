/*
 * Immutable record of one failed put, built only through its Builder. The companion's invoke runs
 * a block on a fresh Builder and copies its three nullable fields into the entry.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A property whose values were not put, and why.
 */
public class BatchPutPropertyErrorEntry private constructor(builder: Builder) {
    /**
     * The property.
     */
    public val entityPropertyReference: EntityPropertyReference? = builder.entityPropertyReference
    /**
     * The error code.
     */
    public val errorCode: String? = builder.errorCode
    /**
     * The error message.
     */
    public val errorMessage: String? = builder.errorMessage

    public companion object {
        /**
         * Example: BatchPutPropertyErrorEntry { errorCode = "X" } yields an entry whose other two
         * fields are null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): BatchPutPropertyErrorEntry = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var entityPropertyReference: EntityPropertyReference? = null
        public var errorCode: String? = null
        public var errorMessage: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchPutPropertyErrorEntry = BatchPutPropertyErrorEntry(this)

        /**
         * All three fields may be null, so the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
