/*
 * Turns an UpdateScene HTTP response into either a filled response builder or a thrown exception,
 * working on a payload that has already been read. throwUpdateSceneError parses the restJson1
 * error code, picks a matching exception deserializer, attaches error metadata and throws.
 * deserializeUpdateSceneOperationBody reads a success body into the UpdateSceneResponse builder.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.UpdateSceneResponse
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
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun throwUpdateSceneError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // wrappedResponse and wrappedCall carry the already-read bytes so each error deserializer
    // below can read the payload again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error envelope itself cannot be parsed, a generic IotTwinMakerException is thrown
    // with the parse failure as its cause and metadata set without error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw IotTwinMakerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // The parsed code chooses the exception type; for example "ValidationException" goes to
    // ValidationExceptionDeserializer, while any unlisted code yields a plain
    // IotTwinMakerException carrying only the parsed message.
    val ex = when (errorDetails.code) {
         "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
         "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
         "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
         "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
         "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotTwinMakerException(errorDetails.message)
    }

    // Metadata is attached after the exception is built, so every branch, the fallback included,
    // gets the response and the parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Only updateDateTime is read from a success body; all other keys are ignored.
 */
internal fun deserializeUpdateSceneOperationBody(builder: UpdateSceneResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val UPDATEDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updateDateTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(UPDATEDATETIME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object, and
        // unknown keys are passed over with skipValue so extra fields do not stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // updateDateTime arrives as epoch seconds and is converted to an Instant.
                UPDATEDATETIME_DESCRIPTOR.index -> builder.updateDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
