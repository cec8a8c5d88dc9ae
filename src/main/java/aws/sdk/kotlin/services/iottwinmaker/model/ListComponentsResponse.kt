package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * One page of components.
 */
public class ListComponentsResponse private constructor(builder: Builder) {
    /**
     * The components on this page.
     */
    public val componentSummaries: List<ComponentSummary>? = builder.componentSummaries
    /**
     * The token of the next page, or null on the last page.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * Every field is optional, so this never throws, even with an empty block.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListComponentsResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var componentSummaries: List<ComponentSummary>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Takes the values the builder holds at this moment. Later reassignments on the builder
         * are not seen.
         */
        @PublishedApi
        internal fun build(): ListComponentsResponse = ListComponentsResponse(this)

        /**
         * Nothing to correct, since no field is required.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
