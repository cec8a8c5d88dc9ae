/*
 * Handles both outcomes of a list-entities response: it turns an error response into a typed
 * exception, and it fills a ListEntitiesResponse builder from a successful JSON body.
 * throwListEntitiesError reads the error code with the restJson1 error deserializer. It then picks
 * one of four modeled exception deserializers or falls back to a plain IotTwinMakerException.
 * deserializeListEntitiesOperationBody walks the top-level object field by field, building the
 * entity summary list and copying the next-page token.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.EntitySummary
import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.ListEntitiesResponse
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

internal fun throwListEntitiesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so it is reattached to a copy of the response and call.
    // The exception deserializers and the error metadata read from this wrapped copy.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the response cannot be parsed as a restJson1 error at all, the caller still gets a
        // service exception. It carries the parse failure as its cause, and its metadata has no
        // error details.
        val err = IotTwinMakerException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // Codes are matched as exact strings. For example, the code ThrottlingException is built by
    // ThrottlingExceptionDeserializer, and any code not listed here goes to the else branch.
    when (errorDetails.code) {
        "InternalServerException" -> {
            throw InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        }
        "ServiceQuotaExceededException" -> {
            throw ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        }
        "ThrottlingException" -> {
            throw ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        }
        "ValidationException" -> {
            throw ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        }
        else -> {
            throw IotTwinMakerException(errorDetails.message).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        }
    }
}

internal fun deserializeListEntitiesOperationBody(builder: ListEntitiesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ENTITYSUMMARIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("entitySummaries"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENTITYSUMMARIES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null once the object has no more keys, which ends the loop.
        // Keys the descriptor does not know are skipped, so extra fields in the body do not stop
        // parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENTITYSUMMARIES_DESCRIPTOR.index -> builder.entitySummaries =
                    deserializer.deserializeList(ENTITYSUMMARIES_DESCRIPTOR) {
                        val col0 = mutableListOf<EntitySummary>()
                        while (hasNextElement()) {
                            // list elements must not be null
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'entitySummaries'.")
                            }
                            // Each element is decoded from the same deserializer, so elements are
                            // consumed in turn and kept in the order the server sent them.
                            val el0 = deserializeEntitySummaryDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
