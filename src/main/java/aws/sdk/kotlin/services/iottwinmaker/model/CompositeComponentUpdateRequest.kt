package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A change to one composite component of an entity.
 */
public class CompositeComponentUpdateRequest private constructor(builder: Builder) {
    /**
     * The new description of the composite component.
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

    public companion object {
        /**
         * Runs block on a fresh Builder and then builds. Unlike ComponentUpdateRequest, it has no
         * componentTypeId or updateType to set.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CompositeComponentUpdateRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * Null when unset, and build keeps it null rather than using an empty string.
         */
        public var description: String? = null
        public var propertyGroupUpdates: Map<String, ComponentPropertyGroupRequest>? = null
        public var propertyUpdates: Map<String, PropertyRequest>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CompositeComponentUpdateRequest = CompositeComponentUpdateRequest(this)

        /**
         * Every member is optional, so nothing is filled in.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
