package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A composite component to create with an entity.
 */
public class CompositeComponentRequest private constructor(builder: Builder) {
    /**
     * The description of the composite component.
     */
    public val description: String? = builder.description
    /**
     * The properties of the composite component, by name.
     */
    public val properties: Map<String, PropertyRequest>? = builder.properties
    /**
     * The property groups of the composite component, by name.
     */
    public val propertyGroups: Map<String, ComponentPropertyGroupRequest>? = builder.propertyGroups

    public companion object {
        /**
         * Runs block on a fresh Builder and then builds. properties and propertyGroups each stay
         * null when unset.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CompositeComponentRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var description: String? = null
        public var properties: Map<String, PropertyRequest>? = null
        public var propertyGroups: Map<String, ComponentPropertyGroupRequest>? = null

        @PublishedApi
        internal constructor()

        /**
         * The constructor is private, so this is the only way to make one.
         */
        @PublishedApi
        internal fun build(): CompositeComponentRequest = CompositeComponentRequest(this)

        /**
         * No member is required, so the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
