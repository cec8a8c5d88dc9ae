/*
 * Turns the HTTP response of the scene-creation call into either a CreateSceneResponse or a thrown
 * exception. CreateSceneOperationDeserializer.deserialize checks the status first. A non-success
 * status goes to throwCreateSceneError, which reads the restJson1 error code and message from the
 * headers and payload and picks a typed exception for that code. A success status fills a builder
 * from the JSON body through deserializeCreateSceneOperationBody, then builds the response.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateSceneResponse
import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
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
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer

/**
 * Never returns normally: every path ends in a throw, including when the error body cannot be
 * parsed. The payload may be null.
 */
internal fun throwCreateSceneError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload, already read, is re-attached with withPayload, so the error-code parse and the
    // per-code deserializers below can each read it.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // No code or message could be recovered here, so the metadata is attached with null error
        // details and the parse failure is kept as the cause.
        throw IotTwinMakerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // Codes not listed here fall back to a generic IotTwinMakerException that carries only the
    // parsed message.
    val exception = when (errorDetails.code) {
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotTwinMakerException(errorDetails.message)
    }
    // Runs for every branch above, the generic fallback included, so each thrown exception carries
    // the response and the parsed code and message.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * The descriptors are rebuilt on each call and match the JSON keys "arn" and "creationDateTime".
 * Fields may arrive in any order, since each one is dispatched by its index.
 */
internal fun deserializeCreateSceneOperationBody(builder: CreateSceneResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATIONDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationDateTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATIONDATETIME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null once the object is exhausted, which is the only way out
        // of this loop.
        while(true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // creationDateTime is read as epoch seconds.
                CREATIONDATETIME_DESCRIPTOR.index -> builder.creationDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                null -> break
                // unknown fields are ignored
                else -> skipValue()
            }
        }
    }
}

internal class CreateSceneOperationDeserializer : HttpDeserializer.NonStreaming<CreateSceneResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateSceneResponse {
        // throwCreateSceneError returns Nothing, so a non-success status never reaches the builder.
        if (!call.response.status.isSuccess()) throwCreateSceneError(context, call, payload)
        val builder = CreateSceneResponse.Builder()
        // A null payload skips body parsing, so the builder is built with none of its fields set.
        payload?.let { deserializeCreateSceneOperationBody(builder, it) }
        return builder.correctErrors().build()
    }
}
