package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A condition on the value of a property.
 */
public class PropertyFilter private constructor(builder: Builder) {
    /**
     * How the value is compared.
     */
    public val operator: String? = builder.operator
    /**
     * The name of the property.
     */
    public val propertyName: String? = builder.propertyName
    /**
     * The value compared with.
     */
    public val value: DataValue? = builder.value

    public companion object {
        /**
         * All three fields are optional, so a filter with no operator, name or value still builds.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PropertyFilter = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * operator is a Kotlin modifier keyword, not a reserved word, so it works as a property
         * name.
         */
        public var operator: String? = null
        public var propertyName: String? = null
        public var value: DataValue? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PropertyFilter = PropertyFilter(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
