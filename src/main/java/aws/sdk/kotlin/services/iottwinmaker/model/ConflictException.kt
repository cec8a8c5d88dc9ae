package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The request conflicts with the current state of a resource, e.g. an id that already exists.
 */
public class ConflictException private constructor(builder: Builder) : IotTwinMakerException(builder.message) {
    /**
     * build is internal, so only this module makes the exception. message, possibly null, goes to
     * IotTwinMakerException.
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ConflictException = ConflictException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
