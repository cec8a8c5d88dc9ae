/*
 * Handles both outcomes of an UpdateWorkspace reply. throwUpdateWorkspaceError maps a failed
 * response onto a typed service exception, and deserializeUpdateWorkspaceOperationBody reads the
 * success JSON into the response builder. The error path reads the body once, then rebuilds the
 * response and call around those bytes so each per-error deserializer can read them again.
 */
package aws.sdk.kotlin.services.iottwinmaker.transform

import aws.sdk.kotlin.services.iottwinmaker.model.IoTTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.UpdateWorkspaceResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal suspend fun throwUpdateWorkspaceError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // readAll drains the body stream, so the bytes are reattached to a copied response and call,
    // and the deserializers below receive wrappedCall rather than the drained original.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An error body that cannot be parsed still surfaces as the service's base exception,
        // keeping the cause and setting metadata without error details.
        val baseException = IoTTwinMakerException("Failed to parse response as 'restJson1' error", ex)
        baseException.setAseErrorMetadata(wrappedResponse, null)
        throw baseException
    }

    // The error code picks the typed exception. For example, code "ThrottlingException" goes to
    // ThrottlingExceptionDeserializer, while an unknown code falls back to the base exception
    // carrying only the message.
    val finalException = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> IoTTwinMakerException(errorDetails.message)
    }
    finalException.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw finalException
}

internal fun deserializeUpdateWorkspaceOperationBody(builder: UpdateWorkspaceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val UPDATEDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updateDateTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(UPDATEDATETIME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null at the end of the object, and any
        // field other than updateDateTime is skipped, so extra keys in the reply do not stop
        // parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The timestamp is read as a string of epoch seconds and converted with
                // Instant.fromEpochSeconds.
                UPDATEDATETIME_DESCRIPTOR.index -> builder.updateDateTime = Instant.fromEpochSeconds(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return
}
