/*
 * Holds one optional interval for filling in values between stored ones; the invoke block sets it
 * on a Builder and build() copies it unchecked, so a null interval stays null.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * How values between the stored ones are filled in.
 */
public class InterpolationParameters private constructor(builder: Builder) {
    /**
     * The time between two filled-in values.
     */
    public val intervalInSeconds: Long? = builder.intervalInSeconds

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): InterpolationParameters = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var intervalInSeconds: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InterpolationParameters = InterpolationParameters(this)

        /**
         * No member is required, so it returns the builder as is.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
