/*
 * Carries the two IDs that name a scene to delete, both required. The constructor copies them from
 * the Builder, checking sceneId first, and throws for whichever one is null.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Deletes a scene from a workspace.
 */
public class DeleteSceneRequest private constructor(builder: Builder) {
    /**
     * The ID of the scene.
     */
    public val sceneId: String = requireNotNull(builder.sceneId) { "A non-null value must be provided for sceneId" }
    /**
     * The ID of the workspace.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteSceneRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var sceneId: String? = null
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteSceneRequest = DeleteSceneRequest(this)

        /**
         * Puts an empty string in each missing ID; e.g. a Builder with only workspaceId set ends
         * with sceneId "" and builds without error.
         */
        internal fun correctErrors(): Builder {
            if (sceneId == null) { sceneId = "" }
            if (workspaceId == null) { workspaceId = "" }
            return this
        }
    }
}
