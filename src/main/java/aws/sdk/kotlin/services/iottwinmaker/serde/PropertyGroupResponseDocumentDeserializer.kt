/*
 * Builds a PropertyGroupResponse from one JSON object by scanning its keys in any order. groupType
 * becomes the GroupType enum and propertyNames a list of strings. Any other key is skipped, and
 * the builder goes through correctErrors before build.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.GroupType
import aws.sdk.kotlin.services.iottwinmaker.model.PropertyGroupResponse
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one PropertyGroupResponse object, under the names serializePropertyGroupRequestDocument
 * writes.
 */
internal fun deserializePropertyGroupResponseDocument(deserializer: Deserializer): PropertyGroupResponse {
    val builder = PropertyGroupResponse.Builder()
    val GROUPTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groupType"))
    val PROPERTYNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("propertyNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPTYPE_DESCRIPTOR)
        field(PROPERTYNAMES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The raw string goes through GroupType.fromValue, so the mapping from text to
                // enum happens there, not in this reader.
                GROUPTYPE_DESCRIPTOR.index -> builder.groupType = GroupType.fromValue(deserializeString())
                // Names are collected in array order. An empty array gives an empty list, while a
                // missing key leaves propertyNames unset on the builder.
                PROPERTYNAMES_DESCRIPTOR.index -> builder.propertyNames = deserializer.deserializeList(PROPERTYNAMES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A JSON null inside the array throws DeserializationException, so a
                        // single null name fails the whole response.
                        val el0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'propertyNames'.")
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
