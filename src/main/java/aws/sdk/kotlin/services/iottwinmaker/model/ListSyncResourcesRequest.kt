package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Lists the resources a sync job keeps in step, a page at a time.
 */
public class ListSyncResourcesRequest private constructor(builder: Builder) {
    /**
     * Filters that a listed resource must match.
     */
    public val filters: List<SyncResourceFilter>? = builder.filters
    /**
     * The most results to return in one page.
     */
    public val maxResults: Int? = builder.maxResults
    /**
     * The token of the page to return, from an earlier response.
     */
    public val nextToken: String? = builder.nextToken
    /**
     * The source the job syncs from.
     */
    public val syncSource: String = requireNotNull(builder.syncSource) { "A non-null value must be provided for syncSource" }
    /**
     * The ID of the workspace.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        /**
         * Throws IllegalArgumentException if syncSource or workspaceId is null. Properties
         * initialise in declaration order, so syncSource is checked first, and its message is the
         * one seen when both are null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListSyncResourcesRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var filters: List<SyncResourceFilter>? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var syncSource: String? = null
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListSyncResourcesRequest = ListSyncResourcesRequest(this)

        /**
         * Fills each null required field with an empty string. filters, maxResults and nextToken
         * stay null.
         */
        internal fun correctErrors(): Builder {
            if (syncSource == null) { syncSource = "" }
            if (workspaceId == null) { workspaceId = "" }
            return this
        }
    }
}
