package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Lists the workspaces, one page at a time.
 */
public class ListWorkspacesRequest private constructor(builder: Builder) {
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
         * Both fields are optional, so an empty block builds a request with maxResults and
         * nextToken null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListWorkspacesRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListWorkspacesRequest = ListWorkspacesRequest(this)

        /**
         * Nothing to correct, as no field is required.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
