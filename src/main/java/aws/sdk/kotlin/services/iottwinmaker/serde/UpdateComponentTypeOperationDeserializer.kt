/*
 * Turns the HTTP response of an UpdateComponentType call into either an
 * UpdateComponentTypeResponse or a thrown exception. deserialize checks the status first. On a
 * failing status it hands off to throwUpdateComponentTypeError, which picks an exception type from
 * the restJson1 error code. On success, deserializeUpdateComponentTypeOperationBody reads the JSON
 * body field by field into a response builder. The same payload bytes go to each step, and the
 * error path puts them back into the call so the specific exception deserializers can read them.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.State
import aws.sdk.kotlin.services.iottwinmaker.model.UpdateComponentTypeResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class UpdateComponentTypeOperationDeserializer : HttpDeserializer.NonStreaming<UpdateComponentTypeResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateComponentTypeResponse {
        // throwUpdateComponentTypeError returns Nothing, so on a failing status the builder below
        // is never reached.
        if (!call.response.status.isSuccess()) {
            throwUpdateComponentTypeError(context, call, payload)
        }
        val builder = UpdateComponentTypeResponse.Builder()

        // A null payload leaves every field of the builder unset.
        if (payload != null) {
            deserializeUpdateComponentTypeOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateComponentTypeError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rewrapped with the payload that was already read, so the exception
    // deserializers below get a call whose body still holds those bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, a generic exception is thrown with no error
        // details attached.
        throw IotTwinMakerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // The parsed code selects one of six specific deserializers. For example,
    // "ThrottlingException" uses ThrottlingExceptionDeserializer, while any unlisted code yields a
    // plain IotTwinMakerException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotTwinMakerException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateComponentTypeOperationBody(builder: UpdateComponentTypeResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val COMPONENTTYPEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentTypeId"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
    val WORKSPACEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workspaceId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(COMPONENTTYPEID_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(WORKSPACEID_DESCRIPTOR)
    }
    // The loop reads keys until findNextFieldIndex returns null at the end of the object, and keys
    // that match none of the four descriptors are skipped with skipValue instead of failing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                COMPONENTTYPEID_DESCRIPTOR.index -> builder.componentTypeId = deserializeString()
                // state arrives as a string and is turned into the State type by State.fromValue.
                STATE_DESCRIPTOR.index -> builder.state = deserializeString().let { State.fromValue(it) }
                WORKSPACEID_DESCRIPTOR.index -> builder.workspaceId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
