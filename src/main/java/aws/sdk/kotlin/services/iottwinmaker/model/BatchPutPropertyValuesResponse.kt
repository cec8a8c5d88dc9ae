/*
 * Result of a batch put, holding only the failed entries. Null and an empty list both pass through
 * as given, since no default is substituted.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * What the service answers to BatchPutPropertyValues.
 */
public class BatchPutPropertyValuesResponse private constructor(builder: Builder) {
    /**
     * The properties whose values were not put.
     */
    public val errorEntries: List<BatchPutPropertyErrorEntry>? = builder.errorEntries

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): BatchPutPropertyValuesResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var errorEntries: List<BatchPutPropertyErrorEntry>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchPutPropertyValuesResponse = BatchPutPropertyValuesResponse(this)

        /**
         * No field is required, so there is nothing to default and the builder comes back as is.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
