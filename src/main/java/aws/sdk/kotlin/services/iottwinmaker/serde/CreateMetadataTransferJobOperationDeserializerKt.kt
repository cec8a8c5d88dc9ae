/*
 * Turns a create-metadata-transfer-job response into either a thrown exception or a filled
 * response builder. On the error path, the restJson1 error code and message are parsed, and the
 * code selects a specific exception deserializer. Response metadata is then attached and the
 * exception is thrown. On the success path, the JSON body is read field by field into the builder,
 * and the nested status object goes to its own document deserializer.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateMetadataTransferJobResponse
import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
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

internal fun throwCreateMetadataTransferJobError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
        // Reattaches the given payload bytes to the response, so the per-error deserializers and
        // the error metadata read the same body through wrappedCall.
        val wrappedResponse = call.response.withPayload(payload)
        val wrappedCall = call.copy(response = wrappedResponse)
        // If the body cannot be parsed as a restJson1 error at all, a generic
        // IotTwinMakerException is thrown with the parse failure as its cause and metadata set
        // without error details.
        val errorDetails = try {
            RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
        } catch (ex: Exception) {
            throw IotTwinMakerException("Failed to parse response as 'restJson1' error", ex).also {
                setAseErrorMetadata(it, wrappedCall.response, null)
            }
        }

        // Codes match exactly. Any unlisted code falls to else and becomes a plain
        // IotTwinMakerException that carries only the parsed message.
        val ex: IotTwinMakerException = when (errorDetails.code) {
            "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            else -> IotTwinMakerException(errorDetails.message)
        }

        // Runs after the dispatch, so every exception, whether specific or generic, gets the
        // response and the parsed code and message attached.
        setAseErrorMetadata(ex, wrappedResponse, errorDetails)

        // The return type is Nothing, so every path out of this function is a throw.
        throw ex
    }

internal fun deserializeCreateMetadataTransferJobOperationBody(builder: CreateMetadataTransferJobResponse.Builder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)
        // Field indexes come from the order in which these descriptors are added to OBJ_DESCRIPTOR
        // below; the when branches rely on those indexes.
        val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
        val CREATIONDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationDateTime"))
        val METADATATRANSFERJOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("metadataTransferJobId"))
        val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ARN_DESCRIPTOR)
            field(CREATIONDATETIME_DESCRIPTOR)
            field(METADATATRANSFERJOBID_DESCRIPTOR)
            field(STATUS_DESCRIPTOR)
        }

        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                // Fields are handled in whatever order the JSON gives them. findNextFieldIndex
                // returns null at the end of the object, which ends the loop. Fields absent from
                // the JSON leave the builder property unchanged.
                OBJ@while(true) {
                    when (findNextFieldIndex()) {
                        ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                        // The timestamp is read as a number of seconds since the Unix epoch, not
                        // as a date string.
                        CREATIONDATETIME_DESCRIPTOR.index -> builder.creationDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                        METADATATRANSFERJOBID_DESCRIPTOR.index -> builder.metadataTransferJobId = deserializeString()
                        // The same deserializer is passed on, so the nested reader continues from
                        // the current position inside the status object.
                        STATUS_DESCRIPTOR.index -> builder.status = deserializeMetadataTransferJobStatusDocument(deserializer)
                        null -> break@OBJ
                        else -> skipValue()
                    }
                }
        }
    }
