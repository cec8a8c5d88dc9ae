/*
 * Turns a failed DeleteComponentType HTTP response into a thrown service exception, and reads the
 * `state` field of a success body into a response builder. throwDeleteComponentTypeError first
 * parses the error envelope for a code and message, then picks a per-error deserializer by that
 * code. deserializeDeleteComponentTypeOperationBody walks the JSON object key by key. The two
 * functions share no state.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.DeleteComponentTypeResponse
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

internal fun throwDeleteComponentTypeError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read into bytes, so the response is rewrapped with it; the
    // per-error deserializers and the metadata step then read the body from the wrapped call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error envelope cannot be parsed, a generic exception wrapping the cause is thrown
    // with response metadata but no parsed details, and the code switch below is never reached.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw IotTwinMakerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Any code not listed, including a null code, falls to a generic exception that carries only
    // the parsed message.
    val ex: IotTwinMakerException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotTwinMakerException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
internal fun deserializeDeleteComponentTypeOperationBody(builder: DeleteComponentTypeResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are rebuilt on each call. The object descriptor gives the field the index that
    // findNextFieldIndex returns when it meets the `state` key.
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Unknown keys are skipped instead of failing the parse, and a null index marks the end of
        // the object.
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
