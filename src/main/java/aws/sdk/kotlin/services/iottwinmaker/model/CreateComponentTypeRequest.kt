package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Creates a component type in a workspace. propertyGroups and tags are never null: left unset,
 * each is an empty map.
 */
public class CreateComponentTypeRequest private constructor(builder: Builder) {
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
    public val propertyGroups: Map<String, PropertyGroupRequest> = builder.propertyGroups ?: emptyMap()
    /**
     * The component types this one is composed of, by name.
     */
    public val compositeComponentTypes: Map<String, CompositeComponentTypeRequest>? = builder.compositeComponentTypes
    /**
     * Metadata that you can use to manage the component type.
     */
    public val tags: Map<String, String> = builder.tags ?: emptyMap()

    public companion object {
        // build throws IllegalArgumentException when workspaceId or componentTypeId is unset, and
        // workspaceId is checked first.
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateComponentTypeRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var workspaceId: String? = null
        public var componentTypeId: String? = null
        public var componentTypeName: String? = null
        public var description: String? = null
        /**
         * Stays null on build when unset, unlike propertyGroups and tags.
         */
        public var extendsFrom: List<String>? = null
        public var propertyDefinitions: Map<String, PropertyDefinitionRequest>? = null
        /**
         * May be left null, in which case the built request holds an empty map instead.
         */
        public var propertyGroups: Map<String, PropertyGroupRequest>? = null
        public var compositeComponentTypes: Map<String, CompositeComponentTypeRequest>? = null
        /**
         * Like propertyGroups, null here becomes an empty map on build, so callers never see a
         * null tags.
         */
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateComponentTypeRequest = CreateComponentTypeRequest(this)

        internal fun correctErrors(): Builder {
            // Fills the two required ids with "" when missing so build succeeds. propertyGroups
            // and tags need no filling, because build defaults them.
            if (workspaceId == null) { workspaceId = "" }
            if (componentTypeId == null) { componentTypeId = "" }
            return this
        }
    }
}
