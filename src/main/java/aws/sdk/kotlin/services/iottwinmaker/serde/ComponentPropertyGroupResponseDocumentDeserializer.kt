/*
 * Reads one JSON object into a ComponentPropertyGroupResponse through its Builder. Each key is
 * matched by comparing the index from findNextFieldIndex with the indices of the descriptors
 * registered in OBJ_DESCRIPTOR. Unknown keys are skipped, and keys that never appear leave their
 * builder property unset. The loop ends when no field remains, and then correctErrors runs on the
 * builder before build.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ComponentPropertyGroupResponse
import aws.sdk.kotlin.services.iottwinmaker.model.GroupType
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeComponentPropertyGroupResponseDocument(deserializer: Deserializer): ComponentPropertyGroupResponse {
    val builder = ComponentPropertyGroupResponse.Builder()
    val GROUPTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groupType"))
    val ISINHERITED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isInherited"))
    val PROPERTYNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("propertyNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPTYPE_DESCRIPTOR)
        field(ISINHERITED_DESCRIPTOR)
        field(PROPERTYNAMES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The wire string is turned into the GroupType enum through fromValue.
                GROUPTYPE_DESCRIPTOR.index -> builder.groupType = deserializeString().let { GroupType.fromValue(it) }
                // The JSON key isInherited fills the builder property named inherited.
                ISINHERITED_DESCRIPTOR.index -> builder.inherited = deserializeBoolean()
                // The list is read through the outer deserializer, and the elements are collected
                // in order into a fresh list.
                PROPERTYNAMES_DESCRIPTOR.index -> builder.propertyNames = deserializer.deserializeList(PROPERTYNAMES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A null element is not dropped: it makes the whole response fail with
                        // DeserializationException.
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'propertyNames'.")
                        }
                        col0.add(el0)
                    }
                    col0
                }
                // A null index marks the end of the object, so this is the only way out of the
                // loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    
    builder.correctErrors()
    return builder.build()
}
