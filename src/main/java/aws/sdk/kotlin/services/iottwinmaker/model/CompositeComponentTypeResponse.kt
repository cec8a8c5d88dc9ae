package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A component type that another component type is composed of, as the service holds it.
 */
public class CompositeComponentTypeResponse private constructor(builder: Builder) {
    /**
     * The ID of the component type.
     */
    public val componentTypeId: String? = builder.componentTypeId
    /**
     * Whether it comes from a component type this one extends.
     */
    public val isInherited: Boolean? = builder.isInherited

    public companion object {
        /**
         * Runs block on a fresh Builder. isInherited stays null when unset, so null is kept apart
         * from false.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CompositeComponentTypeResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var componentTypeId: String? = null
        public var isInherited: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CompositeComponentTypeResponse = CompositeComponentTypeResponse(this)

        /**
         * Both members are optional, so the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
