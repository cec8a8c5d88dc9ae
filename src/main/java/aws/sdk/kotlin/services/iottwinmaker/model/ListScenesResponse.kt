package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * One page of scenes.
 */
public class ListScenesResponse private constructor(builder: Builder) {
    /**
     * The token for the next page, or null on the last page.
     */
    public val nextToken: String? = builder.nextToken
    /**
     * The scenes on this page.
     */
    public val sceneSummaries: List<SceneSummary>? = builder.sceneSummaries

    public companion object {
        /**
         * No field is required, so building never fails. An empty block gives both fields null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListScenesResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var sceneSummaries: List<SceneSummary>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListScenesResponse = ListScenesResponse(this)

        /**
         * Nothing to correct, because no field is required.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
