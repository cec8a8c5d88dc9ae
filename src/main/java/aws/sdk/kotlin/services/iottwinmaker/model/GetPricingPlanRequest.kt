/*
 * A request with no members, so invoke's block has nothing to set and build() just wraps the empty
 * builder.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Reads the pricing plan; it has no members.
 */
public class GetPricingPlanRequest private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetPricingPlanRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetPricingPlanRequest = GetPricingPlanRequest(this)

        /**
         * There is nothing to fill in, so it returns the builder unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
