/*
 * Handles both outcomes of a ListComponents call. throwListComponentsError reads the error code
 * from the headers and payload and maps each of five known codes to its own exception
 * deserializer. Any other code becomes a generic IotTwinMakerException. It then attaches service
 * error metadata and throws. deserializeListComponentsOperationBody reads the success payload as a
 * JSON object into the response builder. It fills componentSummaries and nextToken and skips any
 * other key.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ComponentSummary
import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.ListComponentsResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

// Maps the error code of a failed response to the matching modeled exception and throws it
internal fun throwListComponentsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response and call are copied with the payload attached, so the per-code deserializers
    // and the metadata step get the body bytes along with the call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // The code and message are parsed from the original headers and the raw payload; a null or
        // malformed payload can make this throw.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error itself cannot be parsed, a generic exception is thrown with the parse
        // failure as its cause, and its metadata is set with no error details.
        val e = IotTwinMakerException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // For example, code "ValidationException" goes to ValidationExceptionDeserializer, while an
    // unlisted code keeps only the parsed message in a plain IotTwinMakerException.
    val sdkException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotTwinMakerException(errorDetails.message)
    }

    // Metadata is applied after the exception is chosen, so both modeled and generic exceptions
    // carry the parsed error details.
    setAseErrorMetadata(sdkException, wrappedResponse, errorDetails)
    throw sdkException
}

internal fun deserializeListComponentsOperationBody(builder: ListComponentsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val COMPONENTSUMMARIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("componentSummaries"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTSUMMARIES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read in whatever order the payload has them until findNextFieldIndex returns
        // null at the end of the object.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                COMPONENTSUMMARIES_DESCRIPTOR.index -> {
                    // The list is assigned rather than merged, so if the key appears twice, the
                    // later list replaces the earlier one.
                    builder.componentSummaries = deserializer.deserializeList(COMPONENTSUMMARIES_DESCRIPTOR) {
                        val col0 = ArrayList<ComponentSummary>()
                        while (hasNextElement()) {
                            // A null element inside the array throws DeserializationException,
                            // which fails the whole response instead of dropping that element.
                            val el0 = if (nextHasValue()) {
                                deserializeComponentSummaryDocument(deserializer)
                            } else throw DeserializationException("Invalid server response, missing required field from 'componentSummaries'.")
                            col0.add(el0)
                        }
                        col0
                    }
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
