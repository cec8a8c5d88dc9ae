/*
 * Reads the reply of the property-value-history call in two ways. A failed reply is parsed for an
 * error code, which chooses among seven typed exceptions or a generic one, and the chosen
 * exception gets response metadata before it is thrown. A successful body is scanned for a paging
 * token and a list of history entries. Each entry is read by
 * deserializePropertyValueHistoryDocument into the caller's builder.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.GetPropertyValueHistoryResponse
import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.PropertyValueHistory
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
 * Always throws. The codes are those of GetPropertyValue, which reads the same values; any other
 * code becomes a plain IotTwinMakerException with the service's message.
 */
internal fun throwGetPropertyValueHistoryError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload was already read, so it is attached to a copy of the response, letting the
    // exception deserializers and the metadata see the body bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // Any exception while parsing the error becomes one generic IotTwinMakerException with the
    // failure as its cause, so the raw parse error never reaches the caller.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw IotTwinMakerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // The explicit type requires every branch to yield an IotTwinMakerException. For example,
    // ConnectorTimeoutException selects ConnectorTimeoutExceptionDeserializer, and an unmapped
    // code gives a plain exception carrying the service message.
    val ex: IotTwinMakerException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConnectorFailureException" -> ConnectorFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConnectorTimeoutException" -> ConnectorTimeoutExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotTwinMakerException(errorDetails.message)
    }
    // Metadata is set on whichever exception was chosen, after the when, so every branch gets it
    // in the same way.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetPropertyValueHistoryOperationBody(builder: GetPropertyValueHistoryResponse.Builder, payload: ByteArray) {
    // The builder comes from the caller, which finishes it; this function only assigns members.
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val PROPERTYVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("propertyValues"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(PROPERTYVALUES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // nextToken is stored as the raw string; when the key is absent, the builder
                // member stays unset.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // Entries are collected in response order into a new list, which replaces any
                // earlier value. An empty JSON array gives an empty list rather than leaving
                // propertyValues unset.
                PROPERTYVALUES_DESCRIPTOR.index -> builder.propertyValues = deserializer.deserializeList(PROPERTYVALUES_DESCRIPTOR) {
                    val col0 = mutableListOf<PropertyValueHistory>()
                    while (hasNextElement()) {
                        // A JSON null in the list fails the whole response.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'propertyValues'.")
                        }
                        // Each element is a full history object, read by its own document reader
                        // from the same deserializer position.
                        col0.add(deserializePropertyValueHistoryDocument(deserializer))
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
