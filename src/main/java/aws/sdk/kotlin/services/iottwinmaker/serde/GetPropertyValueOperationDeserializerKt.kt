/*
 * Decodes GetPropertyValue responses in restJson1 form. throwGetPropertyValueError reads the error
 * code from the headers and body, picks a per-code exception deserializer or a generic
 * IotTwinMakerException, and attaches error metadata before throwing.
 * deserializeGetPropertyValueOperationBody walks the JSON object field by field. It fills a
 * response builder with nextToken, a map of latest values, and a three-level nested table of data
 * values, and skips unknown fields.
 */
@file:JvmName("GetPropertyValueOperationDeserializerKt")

package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.DataValue
import aws.sdk.kotlin.services.iottwinmaker.model.GetPropertyValueResponse
import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.PropertyLatestValue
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
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Never returns, because every path ends in a throw. If the error body cannot be parsed, a generic
 * exception is thrown with metadata but no error details, and no code is dispatched on.
 */
internal fun throwGetPropertyValueError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body bytes, already read, are attached to the wrapped response, so each per-code
    // deserializer reads them from wrappedCall.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = IotTwinMakerException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // Codes are matched exactly, and anything else, including a null code, falls to the generic
    // exception with the parsed message. For example, code "FooException" yields
    // IotTwinMakerException(message).
    throw when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConnectorFailureException" -> ConnectorFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConnectorTimeoutException" -> ConnectorTimeoutExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotTwinMakerException(errorDetails.message)
    }.apply {
        // Metadata is set on whichever exception the when picked, so per-code and generic errors
        // both carry the wrapped response and the parsed details.
        setAseErrorMetadata(this, wrappedResponse, errorDetails)
    }
}

internal fun deserializeGetPropertyValueOperationBody(builder: GetPropertyValueResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // Descriptors are rebuilt on each call. findNextFieldIndex returns one of the indexes of the
    // three fields registered in OBJ_DESCRIPTOR below, or null at the end.
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val PROPERTYVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("propertyValues"))
    val TABULARPROPERTYVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tabularPropertyValues"))
    // These two have no serial name because they describe unnamed nested levels of
    // tabularPropertyValues: each inner list, and each map inside it.
    val TABULARPROPERTYVALUES_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List)
    val TABULARPROPERTYVALUES_C1_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map)

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(PROPERTYVALUES_DESCRIPTOR)
        field(TABULARPROPERTYVALUES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // If a field appears twice, the later value overwrites the earlier one in the builder.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // The map is built fresh for each occurrence of the field, so an empty JSON object
                // gives an empty map rather than null.
                PROPERTYVALUES_DESCRIPTOR.index -> builder.propertyValues = deserializer.deserializeMap(PROPERTYVALUES_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, PropertyLatestValue>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // A JSON null value is rejected rather than dropped.
                        val value0 = if (nextHasValue()) {
                            deserializePropertyLatestValueDocument(deserializer)
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'propertyValues'.")
                        }
                        col0[key0] = value0
                    }
                    col0
                }

                // The result has three levels: an outer list of lists of maps. For example,
                // [[{"a":v}],[]] gives two outer entries, where the first holds one single-entry
                // map and the second is empty.
                TABULARPROPERTYVALUES_DESCRIPTOR.index -> builder.tabularPropertyValues = deserializer.deserializeList(TABULARPROPERTYVALUES_DESCRIPTOR) {
                    val col0 = mutableListOf<List<Map<String, DataValue>>>()
                    while (hasNextElement()) {
                        val el0 = deserializer.deserializeList(TABULARPROPERTYVALUES_C0_DESCRIPTOR) {
                            val col1 = mutableListOf<Map<String, DataValue>>()
                            while (hasNextElement()) {
                                val el1 = deserializer.deserializeMap(TABULARPROPERTYVALUES_C1_DESCRIPTOR) {
                                    val col2 = mutableMapOf<String, DataValue>()
                                    while (hasNextEntry()) {
                                        val key2 = key()
                                        // As with propertyValues, a null data value rejects the
                                        // whole response instead of being dropped.
                                        val value2 = if (nextHasValue()) {
                                            deserializer.deserializeDataValueDocument()
                                        } else {
                                            throw DeserializationException("Invalid server response, missing required field from 'tabularPropertyValues'.")
                                        }
                                        col2[key2] = value2
                                    }
                                    col2
                                }
                                // Inner maps are always added, even when empty.
                                col1.add(el1)
                            }
                            col1
                        }
                        // Inner lists are appended in order, and an empty inner list is still
                        // added.
                        col0.add(el0)
                    }
                    col0
                }

                // Null marks the end of the object. Any other index not matched above goes through
                // skipValue, so unknown fields are consumed without stopping the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
