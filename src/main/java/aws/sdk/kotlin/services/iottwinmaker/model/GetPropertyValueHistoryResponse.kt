package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * One page of the values of the selected properties.
 */
public class GetPropertyValueHistoryResponse private constructor(builder: Builder) {
    /**
     * The token of the next page, or null on the last page.
     */
    public val nextToken: String? = builder.nextToken
    /**
     * The values, by property.
     */
    public val propertyValues: List<PropertyValueHistory>? = builder.propertyValues

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetPropertyValueHistoryResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * A non-null value goes into the nextToken of the next request; null marks the last page.
         */
        public var nextToken: String? = null
        public var propertyValues: List<PropertyValueHistory>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetPropertyValueHistoryResponse = GetPropertyValueHistoryResponse(this)

        /**
         * Both members are optional, so nothing is filled in and build() never throws.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
