/*
 * Signals that a request was refused for coming too often. The Builder holds only an optional
 * message, which build passes to IotTwinMakerException. There is no companion invoke, so instances
 * come from the internal build.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The request was refused because too many requests were sent.
 */
public class ThrottlingException private constructor(builder: Builder) : IotTwinMakerException(builder.message) {
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ThrottlingException = ThrottlingException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
