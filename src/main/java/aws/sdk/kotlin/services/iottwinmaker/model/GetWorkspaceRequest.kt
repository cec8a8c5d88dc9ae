/*
 * Carries the ID of one workspace; the invoke block sets it on a Builder and build() hands the
 * builder to the private constructor, which throws if the ID is still null.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Reads one workspace.
 */
public class GetWorkspaceRequest private constructor(builder: Builder) {
    /**
     * The ID of the workspace.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetWorkspaceRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetWorkspaceRequest = GetWorkspaceRequest(this)

        /**
         * A null ID becomes an empty string, so build() then succeeds.
         */
        internal fun correctErrors(): Builder {
            if (workspaceId == null) { workspaceId = "" }
            return this
        }
    }
}
