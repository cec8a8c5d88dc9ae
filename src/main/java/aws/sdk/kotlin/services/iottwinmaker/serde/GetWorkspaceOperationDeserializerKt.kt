/*
 * Handles both outcomes of the GetWorkspace reply body. The error path reads the restJson1 error
 * code and message, picks a per-code exception deserializer, attaches error metadata and throws;
 * if the error cannot be parsed, a generic IotTwinMakerException is thrown instead. The success
 * path walks the JSON object key by key and stores each known member on the response builder,
 * which the operation deserializer then builds.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.GetWorkspaceResponse
import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Turns the error body into a typed exception carrying the service error metadata.
 */
internal fun throwGetWorkspaceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing  {
    // The body stream is consumed already, so the copied call carries the buffered bytes for
    // the per-code deserializers below.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // Code and message come from the headers and the JSON body; if this throws, no code is
        // known, so no per-code mapping can be tried.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = IotTwinMakerException("Failed to parse response as 'restJson1' error", ex)
        // The error details are null here because none could be parsed.
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // Example: code "ThrottlingException" selects ThrottlingExceptionDeserializer, while an
    // unlisted code such as "Foo" falls through to a plain IotTwinMakerException built from the
    // message alone.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotTwinMakerException(errorDetails.message)
    }
    // Mapped and fallback exceptions alike receive the buffered response and parsed details before
    // being thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * Fills the builder from a JSON object body; members missing from the body leave the matching
 * builder properties untouched.
 */
internal fun deserializeGetWorkspaceOperationBody(builder: GetWorkspaceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATIONDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationDateTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("role"))
    val S3LOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3Location"))
    val UPDATEDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updateDateTime"))
    val WORKSPACEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workspaceId"))
    // Registering the seven fields lets findNextFieldIndex map each JSON key to the index of one
    // descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATIONDATETIME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ROLE_DESCRIPTOR)
        field(S3LOCATION_DESCRIPTOR)
        field(UPDATEDATETIME_DESCRIPTOR)
        field(WORKSPACEID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while(true) {
            // Unknown keys are skipped rather than failing the parse, a repeated key overwrites
            // the earlier value, and null marks the end of the object.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The timestamp is read as epoch seconds.
                CREATIONDATETIME_DESCRIPTOR.index -> builder.creationDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ROLE_DESCRIPTOR.index -> builder.role = deserializeString()
                S3LOCATION_DESCRIPTOR.index -> builder.s3Location = deserializeString()
                UPDATEDATETIME_DESCRIPTOR.index -> builder.updateDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                WORKSPACEID_DESCRIPTOR.index -> builder.workspaceId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
