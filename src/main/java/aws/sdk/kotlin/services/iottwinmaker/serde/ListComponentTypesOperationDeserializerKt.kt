/*
 * Holds both halves of ListComponentTypes response handling. One function turns an error response
 * into a thrown exception. The other reads the summaries list and page token of a success body
 * into the response builder. ListComponentTypesOperationDeserializer picks between them by HTTP
 * status.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ComponentTypeSummary
import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.ListComponentTypesResponse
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

/**
 * Always throws. The codes are those of GetComponentType and DeleteComponentType; any other code
 * becomes a plain IotTwinMakerException with the service's message.
 */
internal fun throwListComponentTypesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rewrapped around payload, so the call handed to the typed deserializers and
    // to the metadata step carries the same bytes parsed here.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // Works out the error code and message from the original headers and the body.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = IotTwinMakerException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Example: code "ValidationException" makes ValidationExceptionDeserializer build the typed
    // exception from the body. An unlisted code such as "ConflictException" gets only
    // errorDetails.message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotTwinMakerException(errorDetails.message)
    }
    // Metadata is attached from the wrapped response and the parsed details, whichever branch
    // built the exception, before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Fills the builder from a success body. componentTypeSummaries becomes a list, nextToken a
 * string, and unknown keys are skipped. Example: {"componentTypeSummaries":[{…}],"nextToken":"t"}
 * sets a one-element list and nextToken "t".
 */
internal fun deserializeListComponentTypesOperationBody(builder: ListComponentTypesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val COMPONENTTYPESUMMARIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("componentTypeSummaries"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTTYPESUMMARIES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The list and each element are read through the same outer deserializer.
                // deserializeComponentTypeSummaryDocument therefore advances the shared stream
                // past each element.
                COMPONENTTYPESUMMARIES_DESCRIPTOR.index -> builder.componentTypeSummaries = deserializer.deserializeList(COMPONENTTYPESUMMARIES_DESCRIPTOR) {
                    val col0 = mutableListOf<ComponentTypeSummary>()
                    while (hasNextElement()) {
                        // A null element fails the whole response. Example: [{…},null] throws
                        // DeserializationException, and no partial list is kept.
                        val el0 = if (nextHasValue()) deserializeComponentTypeSummaryDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'componentTypeSummaries'.")
                        col0.add(el0)
                    }
                    col0
                }
                // If nextToken is absent, it stays unset on the builder.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
