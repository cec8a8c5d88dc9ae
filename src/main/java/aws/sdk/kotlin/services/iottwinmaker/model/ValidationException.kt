/*
 * This exception can be made only through its Builder. build hands the possibly null message
 * straight up to IotTwinMakerException, and correctErrors changes nothing.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The request failed validation, e.g. a required member is missing.
 */
public class ValidationException private constructor(builder: Builder) : IotTwinMakerException(builder.message) {
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ValidationException = ValidationException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
