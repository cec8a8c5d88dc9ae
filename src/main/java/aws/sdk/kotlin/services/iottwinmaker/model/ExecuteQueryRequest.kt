package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A query statement to run against a workspace.
 */
public class ExecuteQueryRequest private constructor(builder: Builder) {
    /**
     * The query statement.
     */
    public val queryStatement: String = requireNotNull(builder.queryStatement) { "A non-null value must be provided for queryStatement" }

    /**
     * The ID of the workspace the query runs against.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        /**
         * Runs the block on a fresh builder, then builds; throws IllegalArgumentException if
         * queryStatement or workspaceId is still null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ExecuteQueryRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var queryStatement: String? = null
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ExecuteQueryRequest = ExecuteQueryRequest(this)
    }
}
