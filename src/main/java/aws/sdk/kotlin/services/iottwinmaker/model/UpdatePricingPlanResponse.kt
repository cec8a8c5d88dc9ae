package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The reply to an update of the pricing plan; it has no members.
 */
public class UpdatePricingPlanResponse private constructor(builder: Builder) {
    /**
     * The block has nothing to set, but the same invoke form as the other types still works.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdatePricingPlanResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdatePricingPlanResponse = UpdatePricingPlanResponse(this)

        /**
         * There are no members, so nothing needs filling and build() cannot fail.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
