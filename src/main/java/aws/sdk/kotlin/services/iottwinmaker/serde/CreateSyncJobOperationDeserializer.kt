/*
 * Turns the HTTP response of a CreateSyncJob call into a CreateSyncJobResponse, or throws a typed
 * service exception. CreateSyncJobOperationDeserializer checks the status first. A non-success
 * status goes to throwCreateSyncJobError, which reads the restJson1 error code and hands the same
 * payload to the matching error deserializer. A success status passes the JSON body to
 * deserializeCreateSyncJobOperationBody, which fills a builder that is then corrected and built.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateSyncJobResponse
import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.SyncJobState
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
 * The Nothing return type means this function never returns normally; every path ends in a throw.
 */
internal fun throwCreateSyncJobError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing  {
        // The body was already read into payload. The wrapped response carries these bytes so
        // each error deserializer below can read them again.
        val wrappedResponse = call.response.withPayload(payload)
        val wrappedCall = call.copy(response = wrappedResponse)
        // If the error envelope cannot be parsed, a generic IotTwinMakerException is thrown with
        // the parse failure as its cause, and its metadata is set with null error details.
        val errorDetails = try {
            RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
        } catch (ex: Exception) {
            throw IotTwinMakerException("Failed to parse response as 'restJson1' error", ex).also {
                setAseErrorMetadata(it, wrappedResponse, null)
            }
        }
        
        // The error code picks the exception type; any code not listed here becomes a generic
        // IotTwinMakerException that carries only the parsed message.
        val ex = when (errorDetails.code) {
            "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            else -> IotTwinMakerException(errorDetails.message)
        }
        // Response and error details are attached to the exception here, so each branch of the
        // when above gets the same metadata.
        setAseErrorMetadata(ex, wrappedResponse, errorDetails)
        throw ex
    }

/**
 * Reads a JSON object whose arn, creationDateTime and state keys are copied into the builder;
 * other keys are skipped, and missing keys leave their builder members unchanged.
 */
internal fun deserializeCreateSyncJobOperationBody(builder: CreateSyncJobResponse.Builder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)
        val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
        val CREATIONDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationDateTime"))
        val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ARN_DESCRIPTOR)
            field(CREATIONDATETIME_DESCRIPTOR)
            field(STATE_DESCRIPTOR)
        }    
        // The loop ends when findNextFieldIndex returns null, meaning no fields are left in the
        // object.
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                when (findNextFieldIndex()) {
                    ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                    // The timestamp is read as epoch seconds, so a JSON value of 60 becomes the
                    // instant 60 seconds after the epoch.
                    CREATIONDATETIME_DESCRIPTOR.index -> builder.creationDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                    // The raw state string is mapped to a SyncJobState through fromValue.
                    STATE_DESCRIPTOR.index -> builder.state = SyncJobState.fromValue(deserializeString())
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }

internal class CreateSyncJobOperationDeserializer : HttpDeserializer.NonStreaming<CreateSyncJobResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateSyncJobResponse {
        // On a non-success status this call throws, so the lines below only run for successful
        // responses.
        if (!call.response.status.isSuccess()) throwCreateSyncJobError(context, call, payload)
        val builder = CreateSyncJobResponse.Builder()
        // A null payload leaves every member unset; correctErrors then fills the required ones.
        payload?.let { deserializeCreateSyncJobOperationBody(builder, it) }
        return builder.correctErrors().build()
    }
}
