/*
 * Turns the HTTP response of the GetSyncJob operation into a GetSyncJobResponse or a thrown
 * exception. GetSyncJobOperationDeserializer checks the status first. A non-success status goes to
 * throwGetSyncJobError, which reads the restJson1 error code and picks a matching exception
 * deserializer. A success body is read by deserializeGetSyncJobOperationBody into a response
 * builder, which then passes through correctErrors before build.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.GetSyncJobResponse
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
 * Every path ends in a throw, hence the Nothing return type, which lets the caller skip any return
 * after calling it.
 */
internal fun throwGetSyncJobError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped response carries the already-read payload so each per-code deserializer can
    // parse it again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error envelope itself cannot be parsed, the caller still gets an
    // IotTwinMakerException with response metadata, but with no error details.
    val errorDetails = try {
        // Reads the error code and message from the original headers and payload; the code it
        // finds selects the branch below.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = IotTwinMakerException("Failed to parse response as 'restJson1' error", ex)
        // Metadata is attached with null details because no code or message could be read.
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // Each listed code has its own deserializer, fed the wrapped call so it can read the body
    // again; for example a code of "ThrottlingException" throws whatever
    // ThrottlingExceptionDeserializer builds.
    val e = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> {
            // Any code not listed above falls back to the service's base exception, carrying only
            // the parsed message.
            IotTwinMakerException(errorDetails.message)
        }
    }
    // Set after the branch so both the specific and the fallback exceptions carry the response and
    // the parsed error details.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeGetSyncJobOperationBody(builder: GetSyncJobResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // JSON names must match the wire keys exactly; a misspelled name sends that member to the skip
    // branch and leaves it unset.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))

    val CREATIONDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationDateTime"))

    // status is a nested object, read by deserializeSyncJobStatusDocument using the same
    // deserializer, so reading resumes after it.
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))

    val SYNCROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("syncRole"))

    val SYNCSOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("syncSource"))

    val UPDATEDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updateDateTime"))

    val WORKSPACEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workspaceId"))

    // Registering the fields gives each descriptor the index that findNextFieldIndex reports, so
    // the branches below can match on it.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATIONDATETIME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(SYNCROLE_DESCRIPTOR)
        field(SYNCSOURCE_DESCRIPTOR)
        field(UPDATEDATETIME_DESCRIPTOR)
        field(WORKSPACEID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Runs until findNextFieldIndex returns null at the end of the object; keys not listed are
        // passed over with skipValue, so extra response fields do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Timestamps arrive as epoch-seconds values.
                CREATIONDATETIME_DESCRIPTOR.index -> builder.creationDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                STATUS_DESCRIPTOR.index -> builder.status = deserializeSyncJobStatusDocument(deserializer)
                SYNCROLE_DESCRIPTOR.index -> builder.syncRole = deserializeString()
                SYNCSOURCE_DESCRIPTOR.index -> builder.syncSource = deserializeString()
                UPDATEDATETIME_DESCRIPTOR.index -> builder.updateDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                WORKSPACEID_DESCRIPTOR.index -> builder.workspaceId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class GetSyncJobOperationDeserializer : HttpDeserializer.NonStreaming<GetSyncJobResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSyncJobResponse {
        // The status is checked before any builder is made, so a failed call never yields a partly
        // filled response.
        if (!call.response.status.isSuccess()) throwGetSyncJobError(context, call, payload)
        val builder = GetSyncJobResponse.Builder()
        // A null payload leaves every member unset; correctErrors then fills the required ones.
        payload?.let { deserializeGetSyncJobOperationBody(builder, it) }
        return builder.correctErrors().build()
    }
}
