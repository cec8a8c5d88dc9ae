package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A property of a component as a list shows it.
 */
public class PropertySummary private constructor(builder: Builder) {
    /**
     * The name of the property.
     */
    public val propertyName: String = requireNotNull(builder.propertyName) { "A non-null value must be provided for propertyName" }
    /**
     * The value of the property.
     */
    public val value: DataValue? = builder.value

    /**
     * propertyName must be set in the block, or build() throws IllegalArgumentException.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PropertySummary = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var propertyName: String? = null
        public var value: DataValue? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PropertySummary = PropertySummary(this)

        /**
         * Fills a missing propertyName with an empty string so build() passes its non-null check;
         * value stays null.
         */
        internal fun correctErrors(): Builder {
            if (propertyName == null) { propertyName = "" }
            return this
        }
    }
}
