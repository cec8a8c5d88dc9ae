package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Creates an entity in a workspace, with its components.
 */
public class CreateEntityRequest private constructor(builder: Builder) {
    /**
     * The ID of the workspace.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }
    /**
     * The name of the entity.
     */
    public val entityName: String = requireNotNull(builder.entityName) { "A non-null value must be provided for entityName" }
    /**
     * The description of the entity.
     */
    public val description: String? = builder.description
    /**
     * The components of the entity, by component name.
     */
    public val components: Map<String, ComponentRequest>? = builder.components
    /**
     * The composite components of the entity, by component path.
     */
    public val compositeComponents: Map<String, CompositeComponentRequest>? = builder.compositeComponents

    public companion object {
        /**
         * Runs the block on a fresh Builder, then builds; requireNotNull throws
         * IllegalArgumentException if workspaceId or entityName is still null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateEntityRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var workspaceId: String? = null
        public var entityName: String? = null
        public var description: String? = null
        /**
         * The maps are stored as passed, not copied, so later changes to a mutable map show in the
         * built request.
         */
        public var components: Map<String, ComponentRequest>? = null
        public var compositeComponents: Map<String, CompositeComponentRequest>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateEntityRequest = CreateEntityRequest(this)

        /**
         * Gives workspaceId and entityName placeholders so build() succeeds; the optional members
         * stay null.
         */
        internal fun correctErrors(): Builder {
            if (workspaceId == null) { workspaceId = "" }
            if (entityName == null) { entityName = "" }
            return this
        }
    }
}
