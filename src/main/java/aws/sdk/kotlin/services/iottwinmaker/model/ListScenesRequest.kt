package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Lists the scenes of a workspace, one page at a time.
 */
public class ListScenesRequest private constructor(builder: Builder) {
    /**
     * The most results to return in one page.
     */
    public val maxResults: Int? = builder.maxResults
    /**
     * The token of the page to return, from an earlier reply.
     */
    public val nextToken: String? = builder.nextToken
    /**
     * The ID of the workspace.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        /**
         * Throws IllegalArgumentException if workspaceId is left null. maxResults and nextToken
         * may be omitted.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListScenesRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListScenesRequest = ListScenesRequest(this)

        /**
         * Sets a null workspaceId to an empty string, so that build() no longer throws.
         */
        internal fun correctErrors(): Builder {
            if (workspaceId == null) { workspaceId = "" }
            return this
        }
    }
}
