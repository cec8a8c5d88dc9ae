/*
 * Signals that a request would go past a service quota. The Builder's only member is an optional
 * message, which is forwarded to IotTwinMakerException. There is no companion invoke, so the
 * internal build is the way in.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The request would exceed a service quota.
 */
public class ServiceQuotaExceededException private constructor(builder: Builder) : IotTwinMakerException(builder.message) {
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ServiceQuotaExceededException = ServiceQuotaExceededException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
