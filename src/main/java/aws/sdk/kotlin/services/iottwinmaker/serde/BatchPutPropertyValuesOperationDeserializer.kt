package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.BatchPutPropertyErrorEntry
import aws.sdk.kotlin.services.iottwinmaker.model.BatchPutPropertyValuesResponse
import aws.sdk.kotlin.services.iottwinmaker.model.IoTTwinMakerException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwBatchPutPropertyValuesError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream can be read only once, so it is buffered here and each error deserializer
    // gets a copy of the call whose response replays these bytes.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the body is not a parseable restJson1 error, the parse failure is kept as the cause and
    // the response metadata is still attached before throwing.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = IoTTwinMakerException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse)
        throw e
    }

    // Unrecognised error codes fall back to the service base exception carrying only the parsed
    // message.
    val e = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> IoTTwinMakerException(errorDetails.message)
    }

    // Metadata is attached after the exception is chosen, so every branch, including the fallback,
    // carries it.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeBatchPutPropertyValuesOperationBody(builder: BatchPutPropertyValuesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val ERRORENTRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("errorEntries"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORENTRIES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ERRORENTRIES_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<BatchPutPropertyErrorEntry>()
                    deserializer.deserializeList(ERRORENTRIES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null list elements are consumed and dropped, so [a, null, b] becomes
                            // [a, b].
                            val el0 = if (nextHasValue()) {
                                deserializeBatchPutPropertyErrorEntryDocument(deserializer)
                            } else {
                                deserializeNull()
                                continue
                            }

                            col0.add(el0)
                        }
                    }
                    // Set only when the field appears, so an absent field leaves errorEntries as
                    // the builder had it.
                    builder.errorEntries = col0
                }
                
                // A null index means the object has ended; unknown fields are skipped rather than
                // rejected.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
