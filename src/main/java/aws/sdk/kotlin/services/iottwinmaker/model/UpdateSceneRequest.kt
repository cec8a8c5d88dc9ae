package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Changes a scene; members left null stay as they are.
 */
public class UpdateSceneRequest private constructor(builder: Builder) {
    /**
     * The capabilities the scene uses.
     */
    public val capabilities: List<String>? = builder.capabilities
    /**
     * The location of the scene's content.
     */
    public val contentLocation: String? = builder.contentLocation
    /**
     * The description of the scene.
     */
    public val description: String? = builder.description
    /**
     * Metadata of the scene, as keys and values.
     */
    public val sceneMetadata: Map<String, String>? = builder.sceneMetadata
    /**
     * The ID of the scene.
     */
    public val sceneId: String = requireNotNull(builder.sceneId) { "A non-null value must be provided for sceneId" }
    /**
     * The ID of the workspace.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    /**
     * build() throws if sceneId or workspaceId is null. Every other member is optional.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateSceneRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * Only the last two vars, sceneId and workspaceId, are required at build time.
         */
        public var capabilities: List<String>? = null
        public var contentLocation: String? = null
        public var description: String? = null
        public var sceneMetadata: Map<String, String>? = null
        public var sceneId: String? = null
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateSceneRequest = UpdateSceneRequest(this)

        /**
         * Sets only the two required IDs when null so build() passes. Optional lists and maps stay
         * null rather than becoming empty.
         */
        internal fun correctErrors(): Builder {
            if (sceneId == null) { sceneId = "" }
            if (workspaceId == null) { workspaceId = "" }
            return this
        }
    }
}
