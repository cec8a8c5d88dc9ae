/*
 * Reads the JSON body of a connector timeout error into a ConnectorTimeoutException. The top-level
 * function walks the object field by field, copying "message" into the builder and skipping every
 * other key. The deserializer class creates the builder and runs that walk only when a body is
 * present. It then calls correctErrors on the builder before building the exception.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ConnectorTimeoutException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun deserializeConnectorTimeoutExceptionError(builder: ConnectorTimeoutException.Builder, payload:  ByteArray): Unit {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                // A field is matched by its index in OBJ_DESCRIPTOR, so "message" is the only key
                // ever kept.
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // findNextFieldIndex returns null once the object has no more fields, which is the
                // only exit from the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class ConnectorTimeoutExceptionDeserializer : HttpDeserializer.NonStreaming<ConnectorTimeoutException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConnectorTimeoutException {
        val builder = ConnectorTimeoutException.Builder()
        // A null payload means no body, and the exception is built with no message.
        if (payload != null) {
            deserializeConnectorTimeoutExceptionError(builder, payload)
        }
        return builder.correctErrors().build()
    }
}
