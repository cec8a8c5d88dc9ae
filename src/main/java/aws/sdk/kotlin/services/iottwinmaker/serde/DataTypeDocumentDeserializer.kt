/*
 * Reads one DataType JSON object from a shared Deserializer. Each key is dispatched on its
 * descriptor index, and nested structures go to their own document readers, including this
 * function itself for nestedType. Values collect in a DataType.Builder, which is finished with
 * correctErrors and then build.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.DataType
import aws.sdk.kotlin.services.iottwinmaker.model.DataValue
import aws.sdk.kotlin.services.iottwinmaker.model.Type
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one DataType object, under the names serializeDataTypeDocument writes. nestedType recurses
 * into this function.
 */
internal fun deserializeDataTypeDocument(deserializer: Deserializer): DataType {
    val builder = DataType.Builder()
    val ALLOWEDVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("allowedValues"))
    val NESTEDTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("nestedType"))
    val RELATIONSHIP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("relationship"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    val UNITOFMEASURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("unitOfMeasure"))
    // findNextFieldIndex reports which of these five descriptors matches the next key, or null
    // when the object ends.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWEDVALUES_DESCRIPTOR)
        field(NESTEDTYPE_DESCRIPTOR)
        field(RELATIONSHIP_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(UNITOFMEASURE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads key by key until the object closes, so keys may arrive in any order. A repeated
        // key reassigns the builder member, so the last value wins.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // allowedValues is read element by element into a fresh list, and each element is
                // a DataValue object read by deserializeDataValueDocument.
                ALLOWEDVALUES_DESCRIPTOR.index -> builder.allowedValues = deserializer.deserializeList(ALLOWEDVALUES_DESCRIPTOR) {
                    val col0 = mutableListOf<DataValue>()
                    while (hasNextElement()) {
                        // A JSON null element aborts the whole read with DeserializationException
                        // instead of being dropped. For example, [{...}, null] fails on the second
                        // element.
                        val el0 = if (nextHasValue()) deserializer.deserializeDataValueDocument() else throw DeserializationException("Invalid server response, missing required field from 'allowedValues'.")
                        col0.add(el0)
                    }
                    col0
                }
                // Recursive call: each level of nestedType nesting in the JSON adds one more call,
                // all reading from the same deserializer position.
                NESTEDTYPE_DESCRIPTOR.index -> builder.nestedType = deserializeDataTypeDocument(deserializer)
                RELATIONSHIP_DESCRIPTOR.index -> builder.relationship = deserializeRelationshipDocument(deserializer)
                // The raw string is converted with Type.fromValue, so the builder stores a Type,
                // not the string.
                TYPE_DESCRIPTOR.index -> builder.type = Type.fromValue(deserializeString())
                UNITOFMEASURE_DESCRIPTOR.index -> builder.unitOfMeasure = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors is applied on every path before build, including when the object had no known
    // keys.
    return builder.correctErrors().build()
}
