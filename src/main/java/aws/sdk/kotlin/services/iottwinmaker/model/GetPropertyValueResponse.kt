package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The latest values of the selected properties.
 */
public class GetPropertyValueResponse private constructor(builder: Builder) {
    /**
     * The token of the next page, or null on the last page.
     */
    public val nextToken: String? = builder.nextToken
    /**
     * The latest values, by property name.
     */
    public val propertyValues: Map<String, PropertyLatestValue>? = builder.propertyValues
    /**
     * Values laid out as tables of rows.
     */
    public val tabularPropertyValues: List<List<Map<String, DataValue>>>? = builder.tabularPropertyValues

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetPropertyValueResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var propertyValues: Map<String, PropertyLatestValue>? = null
        /**
         * Three levels: a list of tables, each a list of rows, each row a map from a string key to
         * a DataValue. Any level may be empty.
         */
        public var tabularPropertyValues: List<List<Map<String, DataValue>>>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetPropertyValueResponse = GetPropertyValueResponse(this)

        /**
         * All members are optional, so the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
