package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * One page of the resources a sync job keeps in step.
 */
public class ListSyncResourcesResponse private constructor(builder: Builder) {
    /**
     * The token of the next page, or null on the last page.
     */
    public val nextToken: String? = builder.nextToken
    /**
     * The resources on this page.
     */
    public val syncResources: List<SyncResourceSummary>? = builder.syncResources

    public companion object {
        /**
         * Every field is optional, so this never throws. An empty block gives null for both
         * fields.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListSyncResourcesResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var syncResources: List<SyncResourceSummary>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListSyncResourcesResponse = ListSyncResourcesResponse(this)

        /**
         * Nothing to correct, since no field goes through requireNotNull.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
