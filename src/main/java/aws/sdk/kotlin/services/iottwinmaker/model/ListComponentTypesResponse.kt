package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * One page of component types.
 */
public class ListComponentTypesResponse private constructor(builder: Builder) {
    /**
     * The component types on this page.
     */
    public val componentTypeSummaries: List<ComponentTypeSummary>? = builder.componentTypeSummaries
    /**
     * The token of the next page, or null on the last page.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * No field is required, so building never fails. An empty block gives a response with
         * every field null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListComponentTypesResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var componentTypeSummaries: List<ComponentTypeSummary>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListComponentTypesResponse = ListComponentTypesResponse(this)

        /**
         * Has nothing to correct, because no field goes through requireNotNull.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
