/*
 * An IotTwinMakerException for failures inside the service, built through its Builder, whose
 * message passes to the base constructor; unlike the model classes it has no invoke companion.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The service failed while handling the request.
 */
public class InternalServerException private constructor(builder: Builder) : IotTwinMakerException(builder.message) {
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InternalServerException = InternalServerException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
