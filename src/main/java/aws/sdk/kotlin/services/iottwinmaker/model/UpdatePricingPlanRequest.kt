/*
 * Carries the single required pricing plan name. The companion invoke fills a Builder and calls
 * build, which passes it to the private constructor. That constructor throws
 * IllegalArgumentException if pricingPlan was never set.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Sets the pricing plan.
 */
public class UpdatePricingPlanRequest private constructor(builder: Builder) {
    /**
     * The name of the pricing plan to use.
     */
    public val pricingPlan: String = requireNotNull(builder.pricingPlan) { "A non-null value must be provided for pricingPlan" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdatePricingPlanRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var pricingPlan: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdatePricingPlanRequest = UpdatePricingPlanRequest(this)

        internal fun correctErrors(): Builder {
            // A null name is replaced by an empty string, so a later build passes requireNotNull.
            if (pricingPlan == null) { pricingPlan = "" }
            return this
        }
    }
}
