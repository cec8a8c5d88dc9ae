/*
 * Turns DeleteSyncJob HTTP responses into either a thrown exception or a filled response builder.
 * The error path reads the whole body once, rebuilds the call around those bytes, parses the
 * restJson1 error code and picks a matching exception deserializer. The success path parses the
 * JSON body and copies only the state field into the builder the caller supplies.
 */
package aws.sdk.kotlin.services.iottwinmaker.transform

import aws.sdk.kotlin.services.iottwinmaker.model.DeleteSyncJobResponse
import aws.sdk.kotlin.services.iottwinmaker.model.IoTTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.SyncJobState
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Declared to return Nothing because every path ends in a throw, so a caller can use it as a
 * guard.
 */
internal suspend fun throwDeleteSyncJobError(context: ExecutionContext, call: HttpCall): Nothing  {
    val payload = call.response.body.readAll()
    // Rebuilt around the buffered bytes so the per-error deserializers below can read the body
    // again after readAll has consumed it.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed as restJson1, a generic service exception is thrown
        // with the parse failure as its cause, carrying response metadata but no error details.
        throw IoTTwinMakerException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // Map the error code to its modeled exception, falling back to the generic service exception
    val ex = when (errorDetails.code) {
            "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
            "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
            "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
            "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
            "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
            else -> IoTTwinMakerException(errorDetails.message)
    }
        // Attaches the response and parsed error details to whichever exception was chosen,
        // including the generic fallback.
        ex.setAseErrorMetadata(wrappedResponse, errorDetails)
        throw ex
}

internal fun deserializeDeleteSyncJobOperationBody(builder: DeleteSyncJobResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Unknown fields are skipped so extra keys in the body do not stop parsing, and null
            // means the object has ended.
            when(findNextFieldIndex()) {
                STATE_DESCRIPTOR.index -> builder.state = SyncJobState.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return
}
