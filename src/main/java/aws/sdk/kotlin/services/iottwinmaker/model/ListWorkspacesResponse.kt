package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * One page of workspaces.
 */
public class ListWorkspacesResponse private constructor(builder: Builder) {
    /**
     * The token for the next page, or null on the last page.
     */
    public val nextToken: String? = builder.nextToken
    /**
     * The workspaces on this page.
     */
    public val workspaceSummaries: List<WorkspaceSummary>? = builder.workspaceSummaries

    public companion object {
        /**
         * No field is required, so building never throws. An empty block gives both fields null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListWorkspacesResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var workspaceSummaries: List<WorkspaceSummary>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListWorkspacesResponse = ListWorkspacesResponse(this)

        /**
         * Nothing to correct, because no field goes through requireNotNull.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
