/*
 * Error raised when a connector fails. Like the other service errors, it carries only an optional
 * message to IotTwinMakerException.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A connector to an external data source failed.
 */
public class ConnectorFailureException private constructor(builder: Builder) : IotTwinMakerException(builder.message) {
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ConnectorFailureException = ConnectorFailureException(this)

        /**
         * Returns the builder as is; a null message is allowed.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
