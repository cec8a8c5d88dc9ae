/*
 * Turns the HTTP response of a BatchPutPropertyValues call into either a response object or a
 * thrown exception. The deserializer class checks the status first. A failed status goes to
 * throwBatchPutPropertyValuesError, which reads the restJson1 error code and hands the call to the
 * deserializer for that error. A successful status has its JSON body read into the response
 * builder by deserializeBatchPutPropertyValuesOperationBody, and the builder is then finished with
 * correctErrors and build.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.BatchPutPropertyErrorEntry
import aws.sdk.kotlin.services.iottwinmaker.model.BatchPutPropertyValuesResponse
import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer

internal fun throwBatchPutPropertyValuesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body was already read into payload, so each error deserializer gets a copy of the call
    // whose response replays these bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the payload cannot be parsed as a restJson1 error at all, a generic service exception is
    // thrown instead. It keeps the parse failure as its cause and still carries the response
    // metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = IotTwinMakerException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse)
        throw e
    }

    // The code must match exactly. An unlisted code, such as "AccessDeniedException", falls to the
    // generic exception, which carries only the parsed message.
    val e = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotTwinMakerException(errorDetails.message)
    }

    // Metadata is attached after the dispatch, so every branch, including the generic one, gets
    // the response headers and the parsed error details.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeBatchPutPropertyValuesOperationBody(builder: BatchPutPropertyValuesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // The descriptor's index is what findNextFieldIndex reports when the "errorEntries" key is
    // read. It is the only key this body handles.
    val ERRORENTRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("errorEntries"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORENTRIES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null at the end of the object. Keys with no descriptor go
            // to skipValue, so extra fields from the server are ignored.
            when (findNextFieldIndex()) {
                ERRORENTRIES_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<BatchPutPropertyErrorEntry>()
                    deserializer.deserializeList(ERRORENTRIES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null list element is rejected rather than dropped.
                            val el0 = if (nextHasValue()) {
                                deserializeBatchPutPropertyErrorEntryDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'errorEntries'.")
                            }

                            col0.add(el0)
                        }
                    }
                    // The list is assigned only after every element has parsed. An empty JSON
                    // array gives an empty list, while an absent key leaves errorEntries unset.
                    builder.errorEntries = col0
                }
                
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class BatchPutPropertyValuesOperationDeserializer : HttpDeserializer.NonStreaming<BatchPutPropertyValuesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): BatchPutPropertyValuesResponse {
        // The throw function returns Nothing, so execution never continues past this line on a
        // failed status.
        if (!call.response.status.isSuccess()) throwBatchPutPropertyValuesError(context, call, payload)
        val builder = BatchPutPropertyValuesResponse.Builder()
        // A null payload skips body parsing, so the builder reaches correctErrors with no fields
        // set.
        payload?.let { deserializeBatchPutPropertyValuesOperationBody(builder, it) }
        return builder.correctErrors().build()
    }
}
