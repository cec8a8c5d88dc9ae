package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A change to one component of an entity.
 */
public class ComponentUpdateRequest private constructor(builder: Builder) {
    /**
     * The ID of the component type.
     */
    public val componentTypeId: String? = builder.componentTypeId
    /**
     * The new description of the component.
     */
    public val description: String? = builder.description
    /**
     * Changes to the property groups, by name.
     */
    public val propertyGroupUpdates: Map<String, ComponentPropertyGroupRequest>? = builder.propertyGroupUpdates
    /**
     * Changes to the properties, by name.
     */
    public val propertyUpdates: Map<String, PropertyRequest>? = builder.propertyUpdates
    /**
     * How the change applies.
     */
    public val updateType: UpdateType? = builder.updateType

    public companion object {
        /**
         * Runs block on a fresh Builder and then builds. Unset maps stay null, which is a
         * different value from an empty map of updates.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ComponentUpdateRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var componentTypeId: String? = null
        public var description: String? = null
        public var propertyGroupUpdates: Map<String, ComponentPropertyGroupRequest>? = null
        public var propertyUpdates: Map<String, PropertyRequest>? = null
        /**
         * Null when unset, since no update type is assumed by default.
         */
        public var updateType: UpdateType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ComponentUpdateRequest = ComponentUpdateRequest(this)

        /**
         * Every member, updateType included, is optional, so nothing is filled in.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
