package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A component type that another component type is composed of.
 */
public class CompositeComponentTypeRequest private constructor(builder: Builder) {
    /**
     * The ID of the component type.
     */
    public val componentTypeId: String? = builder.componentTypeId

    public companion object {
        /**
         * Runs block on a fresh Builder and then builds. componentTypeId is optional here and
         * stays null when unset.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CompositeComponentTypeRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var componentTypeId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CompositeComponentTypeRequest = CompositeComponentTypeRequest(this)

        /**
         * Nothing is required, so nothing is filled.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
