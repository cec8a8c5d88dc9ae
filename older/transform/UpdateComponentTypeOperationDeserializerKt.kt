/*
 * Turns the HTTP reply of an UpdateComponentType call into either a typed error or a filled
 * response builder. On failure, the error code is read from the body and headers and mapped to one
 * of six specific exceptions, with a generic service exception for any other code. On success, the
 * JSON body is streamed field by field against the descriptors at the bottom of the file, which
 * fix the JSON key names the builder's fields are matched by.
 */
package aws.sdk.kotlin.services.iottwinmaker.transform

import aws.sdk.kotlin.services.iottwinmaker.model.IoTTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.State
import aws.sdk.kotlin.services.iottwinmaker.model.UpdateComponentTypeResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwUpdateComponentTypeError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read into memory once. A copy of the call carrying those bytes is handed to each
    // error deserializer, so they parse the same payload the error code came from.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the payload cannot be parsed as a restJson1 error at all, a generic service exception
    // that keeps the underlying parse failure is thrown, still tagged with the response metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = IoTTwinMakerException("Failed to parse response as 'restJson1' error", ex)
        exception.setAseErrorMetadata(wrappedResponse)
        throw exception
    }

    // The code string picks the deserializer; an unrecognised code still yields an exception,
    // using whatever message was parsed.
    val ex: IoTTwinMakerException = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> IoTTwinMakerException(errorDetails.message)
    }
    // Response and error details are attached before throwing, so every path out of this function
    // carries them.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateComponentTypeOperationBody(builder: UpdateComponentTypeResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each pass asks for the next known field index; null means the object is exhausted and ends
    // the loop, while unknown keys are skipped so extra fields do not break parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                COMPONENTTYPEID_DESCRIPTOR.index -> builder.componentTypeId = deserializeString()
                // The raw string is converted through State.fromValue rather than stored as text.
                STATE_DESCRIPTOR.index -> builder.state = State.fromValue(deserializeString())
                WORKSPACEID_DESCRIPTOR.index -> builder.workspaceId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

private val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
private val COMPONENTTYPEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentTypeId"))
private val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
private val WORKSPACEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workspaceId"))

/**
 * The object descriptor lists the four fields whose indices the loop above matches on; a field
 * left out here is never recognised.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(ARN_DESCRIPTOR)
    field(COMPONENTTYPEID_DESCRIPTOR)
    field(STATE_DESCRIPTOR)
    field(WORKSPACEID_DESCRIPTOR)
}
