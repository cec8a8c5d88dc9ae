/*
 * Decodes restJson1 responses for GetMetadataTransferJob along two paths, which the operation
 * deserializer picks by HTTP status. On failure, the error thrower reads the error code and
 * message from the headers and payload. It then builds the matching modeled exception from a copy
 * of the call whose response carries the payload, attaches service metadata and throws. On
 * success, the body reader walks the JSON object once, matches each key to a field descriptor and
 * writes the value into the response builder it is given. Nested structures and list elements go
 * to per-shape document readers that share the same deserializer.
 */
@file:JvmName("GetMetadataTransferJobOperationDeserializerKt")

package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.GetMetadataTransferJobResponse
import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.SourceConfiguration
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Declared to return Nothing, so the caller can use it in a bare if; every path ends in a throw,
 * including a failure to parse the error itself.
 */
internal fun throwGetMetadataTransferJobError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rewrapped with the payload bytes, and the per-error deserializers and the
    // metadata step receive this wrapped call rather than the original.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error headers or body cannot be parsed, the parse failure becomes the cause of a
        // generic service exception, and metadata is set with null details since none were
        // decoded.
        throw IotTwinMakerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // map the modeled error code to its exception; unknown codes fall back to the service exception
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotTwinMakerException(errorDetails.message)
    }
    // Metadata comes from the wrapped response and the decoded details, whichever branch produced
    // the exception.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Fills builder from a JSON object body; any key absent from the payload leaves that builder
 * property as it was.
 */
internal fun deserializeGetMetadataTransferJobOperationBody(builder: GetMetadataTransferJobResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are rebuilt on each call, and each serial name must match its JSON key exactly;
    // the index that findNextFieldIndex reports is what the when below matches on.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATIONDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationDateTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val DESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("destination"))
    val METADATATRANSFERJOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("metadataTransferJobId"))
    val METADATATRANSFERJOBROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("metadataTransferJobRole"))
    val PROGRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("progress"))
    val REPORTURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("reportUrl"))
    val SOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("sources"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))
    val UPDATEDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updateDateTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATIONDATETIME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DESTINATION_DESCRIPTOR)
        field(METADATATRANSFERJOBID_DESCRIPTOR)
        field(METADATATRANSFERJOBROLE_DESCRIPTOR)
        field(PROGRESS_DESCRIPTOR)
        field(REPORTURL_DESCRIPTOR)
        field(SOURCES_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(UPDATEDATETIME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()

                // Both timestamps are read as epoch seconds, so a value of 60 becomes the Instant
                // one minute after the epoch.
                CREATIONDATETIME_DESCRIPTOR.index -> builder.creationDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)

                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()

                // Nested structures are read by their own document readers from the same
                // deserializer, so the read position stays shared with this loop.
                DESTINATION_DESCRIPTOR.index -> builder.destination = deserializeDestinationConfigurationDocument(deserializer)

                METADATATRANSFERJOBID_DESCRIPTOR.index -> builder.metadataTransferJobId = deserializeString()

                METADATATRANSFERJOBROLE_DESCRIPTOR.index -> builder.metadataTransferJobRole = deserializeString()

                PROGRESS_DESCRIPTOR.index -> builder.progress = deserializeMetadataTransferJobProgressDocument(deserializer)

                REPORTURL_DESCRIPTOR.index -> builder.reportUrl = deserializeString()

                // An empty array gives an empty list, and a JSON null element aborts the whole
                // response with DeserializationException rather than being dropped.
                SOURCES_DESCRIPTOR.index -> builder.sources = deserializer.deserializeList(SOURCES_DESCRIPTOR) {
                    val col0 = mutableListOf<SourceConfiguration>()
                    while(hasNextElement()) {
                        val el0 = if (nextHasValue()) { deserializeSourceConfigurationDocument(deserializer) } else throw DeserializationException("Invalid server response, missing required field from 'sources'.")
                        col0.add(el0)
                    }
                    col0
                }

                STATUS_DESCRIPTOR.index -> builder.status = deserializeMetadataTransferJobStatusDocument(deserializer)

                UPDATEDATETIME_DESCRIPTOR.index -> builder.updateDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)

                // A null index means the object has no more keys. Keys not in OBJ_DESCRIPTOR fall
                // to else and are skipped instead of failing the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
