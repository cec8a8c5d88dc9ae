package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * What went wrong with a resource or job: an error code and a message.
 */
public class ErrorDetails private constructor(builder: Builder) {
    /**
     * The error code.
     */
    public val code: String? = builder.code
    /**
     * The error message.
     */
    public val message: String? = builder.message

    public companion object {
        /**
         * Both members are optional, so build() never throws; code and message may each be null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ErrorDetails = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var code: String? = null
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ErrorDetails = ErrorDetails(this)

        /**
         * Returns the builder unchanged, because there is no required member to fill.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
