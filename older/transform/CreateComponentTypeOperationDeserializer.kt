/*
 * Turns the HTTP response of the create-component-type call into either a thrown service exception
 * or values on a response builder. On the error path, the body is read once into memory and then
 * handed to a copy of the call. The restJson1 error envelope is parsed from those bytes to get a
 * code, and that code picks the specific exception deserializer. On the success path, the JSON
 * body is walked field by field into the builder.
 */
package aws.sdk.kotlin.services.iottwinmaker.transform

import aws.sdk.kotlin.services.iottwinmaker.model.CreateComponentTypeResponse
import aws.sdk.kotlin.services.iottwinmaker.model.IoTTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.State
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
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
import aws.smithy.kotlin.runtime.time.Instant

internal suspend fun throwCreateComponentTypeError(context: ExecutionContext, call: HttpCall) : Nothing {
    // readAll consumes the body stream, so the bytes are wrapped back into a copied response and
    // call that the specific exception deserializers below can read again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        val e = IoTTwinMakerException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // Unrecognised codes fall back to the generic exception with the parsed message; apply
    // attaches response and error details to whichever exception was built before it is thrown.
    throw when (errorDetails.code) {
            "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
            "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
            "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
            "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
            "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
            "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
            else -> IoTTwinMakerException(errorDetails.message)
        }.apply { setAseErrorMetadata(wrappedResponse, errorDetails) }
}

internal fun deserializeCreateComponentTypeOperationBody(builder: CreateComponentTypeResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are rebuilt on every call; their index values are what findNextFieldIndex
    // reports for matching JSON keys.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATIONDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationDateTime"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ARN_DESCRIPTOR)
            field(CREATIONDATETIME_DESCRIPTOR)
            field(STATE_DESCRIPTOR)
        }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                // findNextFieldIndex returns null at the end of the object, which ends the loop;
                // keys that are not described are skipped, so extra fields do not stop parsing.
                when (findNextFieldIndex()) {
                    ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                    // The timestamp is read as a string and converted by Instant.fromEpochSeconds.
                    CREATIONDATETIME_DESCRIPTOR.index -> builder.creationDateTime = Instant.fromEpochSeconds(deserializeString())
                    // The state string is mapped through State.fromValue.
                    STATE_DESCRIPTOR.index -> builder.state = State.fromValue(deserializeString())
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
}
