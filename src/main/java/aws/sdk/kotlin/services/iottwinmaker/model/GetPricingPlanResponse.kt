package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The pricing plan in force.
 */
public class GetPricingPlanResponse private constructor(builder: Builder) {
    /**
     * The name of the pricing plan, or null when none has been set.
     */
    public val pricingPlan: String? = builder.pricingPlan

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetPricingPlanResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var pricingPlan: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetPricingPlanResponse = GetPricingPlanResponse(this)

        /**
         * pricingPlan is optional, so null is kept; it is not turned into an empty string as
         * required members elsewhere are.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
