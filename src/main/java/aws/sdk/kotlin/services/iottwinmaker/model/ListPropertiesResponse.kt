package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * One page of properties.
 */
public class ListPropertiesResponse private constructor(builder: Builder) {
    /**
     * The properties on this page.
     */
    public val propertySummaries: List<PropertySummary>? = builder.propertySummaries
    /**
     * The token of the next page, or null on the last page.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * Every field is optional, so this never throws. An empty block gives null for both
         * fields.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListPropertiesResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var propertySummaries: List<PropertySummary>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListPropertiesResponse = ListPropertiesResponse(this)

        /**
         * Nothing to correct, because no field goes through requireNotNull.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
