/*
 * Handles both the error and the success bodies of CreateComponentType responses.
 * throwCreateComponentTypeError reads the restJson1 error code, picks a matching exception
 * deserializer, attaches error metadata and always throws.
 * deserializeCreateComponentTypeOperationBody fills the response builder from a success body. The
 * operation deserializer calls the throwing function first, so the body parser only ever sees
 * success payloads.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateComponentTypeResponse
import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.State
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

internal fun throwCreateComponentTypeError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the call so that the per-error deserializers and
    // setAseErrorMetadata receive a response that carries its body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = IotTwinMakerException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedCall.response, null)
        throw err
    }

    val errorCode = errorDetails.code
    // For example, the code "ThrottlingException" selects ThrottlingExceptionDeserializer, while
    // any code not listed here falls to else and gives a generic exception that carries only the
    // parsed message.
    val err: IotTwinMakerException = when (errorCode) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotTwinMakerException(errorDetails.message)
    }

    // Metadata is set on every mapped path, typed or generic, before the throw.
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeCreateComponentTypeOperationBody(builder: CreateComponentTypeResponse.Builder, payload:  ByteArray): Unit {
    val deserializer = JsonDeserializer(payload)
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
            when(findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // creationDateTime is expected as a number of seconds since the epoch, not as a
                // formatted date string.
                CREATIONDATETIME_DESCRIPTOR.index -> builder.creationDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The raw string is converted to a State value through State.fromValue.
                STATE_DESCRIPTOR.index -> builder.state = deserializeString().let { State.fromValue(it) }
                // Keys not in OBJ_DESCRIPTOR are skipped, and a null index ends the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
