package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.IoTTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.UpdateSceneResponse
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

internal suspend fun throwUpdateSceneError(context: ExecutionContext, call: HttpCall): Nothing {
    // Read the body once. wrappedResponse and wrappedCall carry these bytes so each error
    // deserializer below can read the payload again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error body becomes a generic service exception that keeps the parse
        // failure as its cause. Its metadata gets no error details, hence null.
        throw IoTTwinMakerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Dispatch on the error code from the payload or headers. Unknown codes fall back to the base
    // exception with the server's message.
    val ex = when (errorDetails.code) {
         "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
         "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
         "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
         "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
         "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> IoTTwinMakerException(errorDetails.message)
    }

    // Both the typed and the fallback exceptions get response metadata before being thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateSceneOperationBody(builder: UpdateSceneResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val UPDATEDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updateDateTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(UPDATEDATETIME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // updateDateTime arrives as epoch seconds in string form and is converted to an
                // Instant.
                UPDATEDATETIME_DESCRIPTOR.index -> builder.updateDateTime = Instant.fromEpochSeconds(deserializeString())

                // A null index marks the end of the object. Unrecognized fields are skipped, so
                // extra response fields do not break parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
