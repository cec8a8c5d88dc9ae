package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Asks for the component types of a workspace, a page at a time.
 */
public class ListComponentTypesRequest private constructor(builder: Builder) {
    /**
     * The ID of the workspace.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }
    /**
     * Filters that a listed component type must match, all of them.
     */
    public val filters: List<ListComponentTypesFilter>? = builder.filters
    /**
     * The most results to return in one page.
     */
    public val maxResults: Int? = builder.maxResults
    /**
     * The token of the page to return, from an earlier response.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * Runs the block on a fresh builder, then builds. Throws IllegalArgumentException if
         * workspaceId is still null; filters, maxResults and nextToken may stay null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListComponentTypesRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var workspaceId: String? = null
        public var filters: List<ListComponentTypesFilter>? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Each value is read once here. Reassigning a builder field afterwards leaves the built
         * request as it was.
         */
        @PublishedApi
        internal fun build(): ListComponentTypesRequest = ListComponentTypesRequest(this)

        /**
         * Only workspaceId is required, so it is the only field given an empty string in place of
         * null.
         */
        internal fun correctErrors(): Builder {
            if (workspaceId == null) { workspaceId = "" }
            return this
        }
    }
}
