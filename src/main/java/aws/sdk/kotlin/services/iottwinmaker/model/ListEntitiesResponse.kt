package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * One page of entities.
 */
public class ListEntitiesResponse private constructor(builder: Builder) {
    /**
     * The entities on this page.
     */
    public val entitySummaries: List<EntitySummary>? = builder.entitySummaries
    /**
     * The token of the next page, or null on the last page.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * No field is required, so building never throws. An empty block yields a response with
         * both fields null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListEntitiesResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var entitySummaries: List<EntitySummary>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListEntitiesResponse = ListEntitiesResponse(this)

        /**
         * Nothing to fill in, because no field is required.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
