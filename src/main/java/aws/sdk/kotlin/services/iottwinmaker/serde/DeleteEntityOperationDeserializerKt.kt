/*
 * Turns a failed DeleteEntity HTTP response into a thrown service exception, and reads the `state`
 * field of a success body into a response builder. Errors are handled in two stages: the code and
 * message are parsed from headers and payload, then the code selects a dedicated deserializer. The
 * body parser loops over JSON keys and keeps only `state`. The error function is the one
 * DeleteEntityOperationDeserializer calls on a non-success status.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.DeleteEntityResponse
import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.State
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwDeleteEntityError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The already-read bytes are reattached so that the per-error deserializers and
    // setAseErrorMetadata can read the body from the wrapped call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A parse failure here ends in a generic exception with no error details; the original cause
    // is kept as its cause.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw IotTwinMakerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Unlike DeleteComponentType, this list has ServiceQuotaExceededException but not
    // AccessDeniedException, so an access-denied code lands in the generic else branch.
    val ex: IotTwinMakerException = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotTwinMakerException(errorDetails.message)
    }

    // Metadata is attached after the exception is chosen, so every branch, the generic one
    // included, carries the parsed details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
internal fun deserializeDeleteEntityOperationBody(builder: DeleteEntityResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The object descriptor gives this field the index that findNextFieldIndex returns for the
    // `state` key.
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Loops until findNextFieldIndex returns null at the end of the object; any other key is
        // skipped.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                STATE_DESCRIPTOR.index -> {
                    builder.state = State.fromValue(deserializeString())
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
