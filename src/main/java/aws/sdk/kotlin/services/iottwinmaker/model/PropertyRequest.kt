package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A property of a component, or a change to one.
 */
public class PropertyRequest private constructor(builder: Builder) {
    /**
     * The value of the property.
     */
    public val value: DataValue? = builder.value

    /**
     * DSL entry point; value is optional and stays null if the block does not set it.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PropertyRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var value: DataValue? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PropertyRequest = PropertyRequest(this)

        /**
         * No required member, so the builder is returned as is.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
