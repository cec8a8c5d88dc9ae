package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Changes a component type. Members left null stay as they are.
 */
public class UpdateComponentTypeRequest private constructor(builder: Builder) {
    /**
     * The ID of the workspace.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }
    /**
     * The ID of the component type.
     */
    public val componentTypeId: String = requireNotNull(builder.componentTypeId) { "A non-null value must be provided for componentTypeId" }
    /**
     * A friendly name for the component type.
     */
    public val componentTypeName: String? = builder.componentTypeName
    /**
     * The description of the component type.
     */
    public val description: String? = builder.description
    /**
     * The IDs of the component types this one extends.
     */
    public val extendsFrom: List<String>? = builder.extendsFrom
    /**
     * The properties of the component type, by name.
     */
    public val propertyDefinitions: Map<String, PropertyDefinitionRequest>? = builder.propertyDefinitions
    /**
     * The property groups of the component type, by name.
     */
    public val propertyGroups: Map<String, PropertyGroupRequest>? = builder.propertyGroups
    /**
     * The component types this one is composed of, by name.
     */
    public val compositeComponentTypes: Map<String, CompositeComponentTypeRequest>? = builder.compositeComponentTypes

    /**
     * workspaceId and componentTypeId must be set in the block, or build() throws
     * IllegalArgumentException; every other member may stay null.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateComponentTypeRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var workspaceId: String? = null
        public var componentTypeId: String? = null
        public var componentTypeName: String? = null
        public var description: String? = null
        public var extendsFrom: List<String>? = null
        /**
         * Map keys are property names, so each name appears at most once; a later entry for the
         * same key replaces the earlier one.
         */
        public var propertyDefinitions: Map<String, PropertyDefinitionRequest>? = null
        public var propertyGroups: Map<String, PropertyGroupRequest>? = null
        public var compositeComponentTypes: Map<String, CompositeComponentTypeRequest>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateComponentTypeRequest = UpdateComponentTypeRequest(this)

        /**
         * Fills the two required IDs with empty strings so build() passes its non-null checks; the
         * optional members stay null.
         */
        internal fun correctErrors(): Builder {
            if (workspaceId == null) { workspaceId = "" }
            if (componentTypeId == null) { componentTypeId = "" }
            return this
        }
    }
}
