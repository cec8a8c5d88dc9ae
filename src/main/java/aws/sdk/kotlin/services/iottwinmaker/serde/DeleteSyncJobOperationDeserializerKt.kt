/*
 * Holds the two helpers behind DeleteSyncJobOperationDeserializer. One turns an error response
 * into a thrown exception, and the other reads a success body's JSON into the response builder.
 * The error path parses the restJson1 error code and dispatches to a per-code exception
 * deserializer. It falls back to a generic IotTwinMakerException carrying the parsed message. The
 * body path reads only a "state" field.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.DeleteSyncJobResponse
import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.SyncJobState
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

@PublishedApi
internal fun throwDeleteSyncJobError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is reattached to a copied call so per-code deserializers and the metadata step
    // see a response that holds the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails: ErrorDetails
    try {
        // A body that cannot be parsed yields a generic exception with the parse failure as its
        // cause and no ErrorDetails in its metadata.
        errorDetails = RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = IotTwinMakerException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }

    // Six codes have dedicated deserializers. A null or unlisted code builds a generic exception
    // from errorDetails.message.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotTwinMakerException(errorDetails.message)
    }
    throw ex.also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
}

@PublishedApi
internal fun deserializeDeleteSyncJobOperationBody(builder: DeleteSyncJobResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are built afresh on each call. The object descriptor holds one field, so the
    // index returned for the "state" key is the only one matched below.
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Fields are read in whatever order they arrive until findNextFieldIndex returns null
            // at the end of the object, and unknown keys are skipped. For example,
            // {"x":1,"state":"S"} skips x and sets state from "S".
            when(findNextFieldIndex()) {
                // The raw string is converted to SyncJobState through fromValue.
                STATE_DESCRIPTOR.index -> builder.state = SyncJobState.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
