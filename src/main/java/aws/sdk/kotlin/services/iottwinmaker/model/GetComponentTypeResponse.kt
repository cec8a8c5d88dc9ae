package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A component type as the service holds it.
 */
public class GetComponentTypeResponse private constructor(builder: Builder) {
    /**
     * The ARN of the component type.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    /**
     * The ID of the component type.
     */
    public val componentTypeId: String = requireNotNull(builder.componentTypeId) { "A non-null value must be provided for componentTypeId" }
    /**
     * A friendly name for the component type.
     */
    public val componentTypeName: String? = builder.componentTypeName
    /**
     * The component types this one is composed of, by name.
     */
    public val compositeComponentTypes: Map<String, CompositeComponentTypeResponse>? = builder.compositeComponentTypes
    /**
     * The date and time when the component type was created.
     */
    public val creationDateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.creationDateTime
    /**
     * The description of the component type.
     */
    public val description: String? = builder.description
    /**
     * The IDs of the component types this one extends.
     */
    public val extendsFrom: List<String>? = builder.extendsFrom
    /**
     * The functions of the component type, by name.
     */
    public val functions: Map<String, FunctionResponse>? = builder.functions
    /**
     * Whether the component type is abstract.
     */
    public val `abstract`: Boolean? = builder.`abstract`
    /**
     * Whether the component type's schema is initialized.
     */
    public val schemaInitialized: Boolean? = builder.schemaInitialized
    /**
     * Whether the component type is a singleton.
     */
    public val singleton: Boolean? = builder.singleton
    /**
     * The properties of the component type, by name.
     */
    public val propertyDefinitions: Map<String, PropertyDefinitionResponse>? = builder.propertyDefinitions
    /**
     * The property groups of the component type, by name.
     */
    public val propertyGroups: Map<String, PropertyGroupResponse>? = builder.propertyGroups
    /**
     * The current status of the component type.
     */
    public val status: Status? = builder.status
    /**
     * The source the component type was synced from.
     */
    public val syncSource: String? = builder.syncSource
    /**
     * The date and time when the component type was last updated.
     */
    public val updateDateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.updateDateTime
    /**
     * The ID of the workspace.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetComponentTypeResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var arn: String? = null
        public var componentTypeId: String? = null
        public var componentTypeName: String? = null
        /**
         * Keyed by name, as are functions, propertyDefinitions and propertyGroups; a key maps to
         * one value, so two entries with the same name cannot both be held.
         */
        public var compositeComponentTypes: Map<String, CompositeComponentTypeResponse>? = null
        /**
         * Instants are kept as given; creationDateTime and updateDateTime are not compared or
         * ordered here.
         */
        public var creationDateTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: String? = null
        public var extendsFrom: List<String>? = null
        /**
         * FunctionResponse has no members, so each entry only records that a function of that name
         * exists.
         */
        public var functions: Map<String, FunctionResponse>? = null
        /**
         * Backticks are needed because abstract is a Kotlin keyword. The three flags are nullable,
         * so unset is distinct from false.
         */
        public var `abstract`: Boolean? = null
        public var schemaInitialized: Boolean? = null
        public var singleton: Boolean? = null
        public var propertyDefinitions: Map<String, PropertyDefinitionResponse>? = null
        public var propertyGroups: Map<String, PropertyGroupResponse>? = null
        public var status: Status? = null
        public var syncSource: String? = null
        public var updateDateTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws IllegalArgumentException if arn, componentTypeId or workspaceId is null, unless
         * correctErrors() ran first.
         */
        @PublishedApi
        internal fun build(): GetComponentTypeResponse = GetComponentTypeResponse(this)

        /**
         * Fills only the three required members, arn, componentTypeId and workspaceId, with an
         * empty string when null, so build() succeeds; every other member may stay null.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) { arn = "" }
            if (componentTypeId == null) { componentTypeId = "" }
            if (workspaceId == null) { workspaceId = "" }
            return this
        }
    }
}
