package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Changes the description or role of a workspace; members left null stay as they are.
 */
public class UpdateWorkspaceRequest private constructor(builder: Builder) {
    /**
     * The description of the workspace.
     */
    public val description: String? = builder.description
    /**
     * The ARN of the execution role associated with the workspace.
     */
    public val role: String? = builder.role
    /**
     * The ID of the workspace.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    /**
     * build() throws if workspaceId is null. Description and role may be left null.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateWorkspaceRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var description: String? = null
        public var role: String? = null
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateWorkspaceRequest = UpdateWorkspaceRequest(this)

        /**
         * Gives a null workspaceId a value so build() passes. Description and role stay null.
         */
        internal fun correctErrors(): Builder {
            if (workspaceId == null) { workspaceId = "" }
            return this
        }
    }
}
