/*
 * Handles the ListScenes response side. throwListScenesError reads the error code from a failed
 * response, picks one of four error deserializers by that code, attaches the response metadata and
 * throws. deserializeListScenesOperationBody reads a success body field by field into the response
 * builder.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.ListScenesResponse
import aws.sdk.kotlin.services.iottwinmaker.model.SceneSummary
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwListScenesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt with the payload that was already read, so the error deserializers
    // below can read the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = IotTwinMakerException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedCall.response, null)
        throw err
    }

    // Any code other than the four listed gives null. That case is reported below as a generic
    // IotTwinMakerException carrying the server's message.
    val parsedEx = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> null
    }
    when (parsedEx) {
        null -> {
            val err = IotTwinMakerException(errorDetails.message)
            err.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw err
        }
        else -> {
            parsedEx.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw parsedEx
        }
    }
}

@OptIn(kotlin.ExperimentalStdlibApi::class)
internal fun deserializeListScenesOperationBody(builder: ListScenesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val SCENESUMMARIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("sceneSummaries"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(SCENESUMMARIES_DESCRIPTOR)
    }
    // findNextFieldIndex returns the index of the next known key, or null at the end of the
    // object. Unknown keys reach the else branch and are skipped, so extra server fields do not
    // break parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                SCENESUMMARIES_DESCRIPTOR.index -> builder.sceneSummaries = buildList<SceneSummary> {
                    val col0 = deserializer.deserializeList(SCENESUMMARIES_DESCRIPTOR)
                    while (col0.hasNextElement()) {
                        // A null element in sceneSummaries fails the whole response rather than
                        // being dropped. Each present element is read by
                        // deserializeSceneSummaryDocument.
                        val el0 = if (!col0.nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'sceneSummaries'.") else deserializeSceneSummaryDocument(deserializer)
                        this.add(el0)
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
