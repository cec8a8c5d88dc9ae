package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Changes an entity: its name, description, parent and components.
 * Members left null are not changed.
 */
public class UpdateEntityRequest private constructor(builder: Builder) {
    /**
     * The ID of the workspace.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }
    /**
     * The ID of the entity.
     */
    public val entityId: String = requireNotNull(builder.entityId) { "A non-null value must be provided for entityId" }
    /**
     * Changes to the components, by component name.
     */
    public val componentUpdates: Map<String, ComponentUpdateRequest>? = builder.componentUpdates
    /**
     * Changes to the composite components, by component path.
     */
    public val compositeComponentUpdates: Map<String, CompositeComponentUpdateRequest>? = builder.compositeComponentUpdates
    /**
     * The new description of the entity.
     */
    public val description: String? = builder.description
    /**
     * The new name of the entity.
     */
    public val entityName: String? = builder.entityName
    /**
     * The new parent of the entity.
     */
    public val parentEntityUpdate: ParentEntityUpdateRequest? = builder.parentEntityUpdate

    /**
     * The invoke operator lets callers write UpdateEntityRequest { ... }. build() throws
     * IllegalArgumentException if workspaceId or entityId is still null.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateEntityRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * Only workspaceId and entityId must be set before build(); the rest may stay null.
         */
        public var workspaceId: String? = null
        public var entityId: String? = null
        public var componentUpdates: Map<String, ComponentUpdateRequest>? = null
        public var compositeComponentUpdates: Map<String, CompositeComponentUpdateRequest>? = null
        public var description: String? = null
        public var entityName: String? = null
        public var parentEntityUpdate: ParentEntityUpdateRequest? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateEntityRequest = UpdateEntityRequest(this)

        /**
         * Sets null required IDs so the requireNotNull checks in build() pass. Optional members
         * stay null.
         */
        internal fun correctErrors(): Builder {
            if (workspaceId == null) { workspaceId = "" }
            if (entityId == null) { entityId = "" }
            return this
        }
    }
}
