/*
 * Builds a ConnectorFailureException from an HTTP error reply. An empty builder gets its message
 * from deserializeConnectorFailureExceptionError only when a body exists. correctErrors and build
 * then produce the result. The execution context and the call are not read.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ConnectorFailureException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ConnectorFailureExceptionDeserializer : HttpDeserializer.NonStreaming<ConnectorFailureException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConnectorFailureException {
        val builder = ConnectorFailureException.Builder()
        // A null payload means no body, and the exception is built with no message.
        if (payload != null) {
            deserializeConnectorFailureExceptionError(builder, payload)
        }
        return builder.correctErrors().build()
    }
}
