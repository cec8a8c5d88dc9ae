/*
 * Signals that the named resource does not exist. Its Builder carries one optional message, passed
 * on to IotTwinMakerException's constructor. With no companion invoke, creation goes through the
 * internal build.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The resource the request names does not exist.
 */
public class ResourceNotFoundException private constructor(builder: Builder) : IotTwinMakerException(builder.message) {
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
