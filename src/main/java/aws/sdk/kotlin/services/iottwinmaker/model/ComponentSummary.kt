package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A component of an entity as a list shows it.
 */
public class ComponentSummary private constructor(builder: Builder) {
    /**
     * The name of the component.
     */
    public val componentName: String = requireNotNull(builder.componentName) { "A non-null value must be provided for componentName" }
    /**
     * The path of a composite component.
     */
    public val componentPath: String? = builder.componentPath
    /**
     * The ID of the component type.
     */
    public val componentTypeId: String? = builder.componentTypeId
    /**
     * Where the component is defined.
     */
    public val definedIn: String? = builder.definedIn
    /**
     * The description of the component.
     */
    public val description: String? = builder.description
    /**
     * The property groups of the component, by name.
     */
    public val propertyGroups: Map<String, ComponentPropertyGroupResponse>? = builder.propertyGroups
    /**
     * The current status of the component.
     */
    public val status: Status? = builder.status
    /**
     * The source the component is synced from.
     */
    public val syncSource: String? = builder.syncSource

    public companion object {
        /**
         * build throws IllegalArgumentException when componentName is unset. The other seven
         * members may stay null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ComponentSummary = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * Nullable so the builder can start empty. The built summary's componentName is non-null.
         */
        public var componentName: String? = null
        public var componentPath: String? = null
        public var componentTypeId: String? = null
        public var definedIn: String? = null
        public var description: String? = null
        public var propertyGroups: Map<String, ComponentPropertyGroupResponse>? = null
        public var status: Status? = null
        public var syncSource: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Each member is read once, at construction, so later assignments to the builder do not
         * change the built summary.
         */
        @PublishedApi
        internal fun build(): ComponentSummary = ComponentSummary(this)

        internal fun correctErrors(): Builder {
            // Gives a missing componentName the value "" so build succeeds. Only componentName is
            // filled, and a name already set is kept.
            if (componentName == null) { componentName = "" }
            return this
        }
    }
}
