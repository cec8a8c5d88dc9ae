package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A component to create with an entity.
 */
public class ComponentRequest private constructor(builder: Builder) {
    /**
     * The ID of the component type.
     */
    public val componentTypeId: String? = builder.componentTypeId
    /**
     * The description of the component.
     */
    public val description: String? = builder.description
    /**
     * The properties of the component, by name.
     */
    public val properties: Map<String, PropertyRequest>? = builder.properties

    public companion object {
        /**
         * Runs block on a fresh Builder and then builds. properties stays null when unset rather
         * than becoming an empty map.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ComponentRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var componentTypeId: String? = null
        public var description: String? = null
        public var properties: Map<String, PropertyRequest>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ComponentRequest = ComponentRequest(this)

        /**
         * No member is required, so the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
