/*
 * Holds both reply paths of UpdateEntity. throwUpdateEntityError reads the error code and message
 * with RestJsonErrorDeserializer, lets the matching exception deserializer build a typed exception
 * from the same payload, attaches error metadata and throws. deserializeUpdateEntityOperationBody
 * reads a success body's state and update time into the response builder.
 * UpdateEntityOperationDeserializer chooses between the two by status.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.State
import aws.sdk.kotlin.services.iottwinmaker.model.UpdateEntityResponse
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
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Always throws. The codes are those of the other update operations; any other code becomes a
 * plain IotTwinMakerException with the service's message.
 */
internal fun throwUpdateEntityError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is paired with the payload bytes that were already read, and wrappedCall
    // carries that response to each exception deserializer.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // Headers or a body that cannot be parsed as a restJson1 error become a plain
    // IotTwinMakerException. It holds the parse failure as its cause and has metadata but no error
    // details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw IotTwinMakerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Example: code ThrottlingException yields the exception that ThrottlingExceptionDeserializer
    // builds from the same payload. An unlisted code such as ConflictException falls to else.
    val ex: IotTwinMakerException = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotTwinMakerException(errorDetails.message)
    }
    // Metadata is attached after the exception is built, so every branch, else included, carries
    // the same response and error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Reads a success body into the builder. State goes through State.fromValue, and updateDateTime is
 * read as a JSON number of seconds since the epoch. Other keys are skipped, and missing keys leave
 * their members unset.
 */
internal fun deserializeUpdateEntityOperationBody(builder: UpdateEntityResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
    val UPDATEDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updateDateTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATE_DESCRIPTOR)
        field(UPDATEDATETIME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                STATE_DESCRIPTOR.index -> builder.state = State.fromValue(deserializeString())
                UPDATEDATETIME_DESCRIPTOR.index -> builder.updateDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
