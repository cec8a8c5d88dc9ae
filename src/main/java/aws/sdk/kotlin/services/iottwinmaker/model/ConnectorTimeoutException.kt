package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A connector to an external data source did not answer in time.
 */
public class ConnectorTimeoutException private constructor(builder: Builder) : IotTwinMakerException(builder.message) {
    /**
     * build is internal, so only this module makes the exception. message may be null here.
     */
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ConnectorTimeoutException = ConnectorTimeoutException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
