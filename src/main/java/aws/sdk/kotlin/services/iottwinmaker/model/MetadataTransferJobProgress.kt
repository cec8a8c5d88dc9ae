package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * How many items a metadata transfer job has handled.
 */
public class MetadataTransferJobProgress private constructor(builder: Builder) {
    /**
     * The number of items that failed.
     */
    public val failedCount: Int? = builder.failedCount

    /**
     * The number of items that were skipped.
     */
    public val skippedCount: Int? = builder.skippedCount

    /**
     * The number of items that succeeded.
     */
    public val succeededCount: Int? = builder.succeededCount

    /**
     * The number of items in all.
     */
    public val totalCount: Int? = builder.totalCount

    public companion object {
        /**
         * All counts are optional and unchecked. Nothing requires failed, skipped and succeeded to
         * add up to totalCount: 1, 2 and 3 with a total of 10 builds without error.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): MetadataTransferJobProgress = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var failedCount: Int? = null
        public var skippedCount: Int? = null
        public var succeededCount: Int? = null
        public var totalCount: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): MetadataTransferJobProgress = MetadataTransferJobProgress(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
