package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Lists the entities of a workspace, one page at a time.
 */
public class ListEntitiesRequest private constructor(builder: Builder) {
    /**
     * The ID of the workspace.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }
    /**
     * Conditions that a listed entity must match.
     */
    public val filters: List<ListEntitiesFilter>? = builder.filters
    /**
     * The most results to return in one page.
     */
    public val maxResults: Int? = builder.maxResults
    /**
     * The token of the page to return, from an earlier reply.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * Throws IllegalArgumentException if workspaceId is left null. filters, maxResults and
         * nextToken may be omitted.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListEntitiesRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var workspaceId: String? = null
        public var filters: List<ListEntitiesFilter>? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListEntitiesRequest = ListEntitiesRequest(this)

        /**
         * Only workspaceId is required, so only it is set to an empty string when null.
         */
        internal fun correctErrors(): Builder {
            if (workspaceId == null) { workspaceId = "" }
            return this
        }
    }
}
