/*
 * Writes a ComponentUpdateRequest as a structured object through the given Serializer. Five field
 * descriptors are registered in one object descriptor. Then each non-null property of the input is
 * written under its JSON key, and null properties are left out entirely. The two map properties
 * are written entry by entry, with each value handed to its own document serializer.
 */
package aws.sdk.kotlin.services.iottwinmaker.transform

import aws.sdk.kotlin.services.iottwinmaker.model.ComponentUpdateRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeComponentUpdateRequestDocument(serializer: Serializer, input: ComponentUpdateRequest) {
    val COMPONENTTYPEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentTypeId"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val PROPERTYGROUPUPDATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("propertyGroupUpdates"))
    val PROPERTYUPDATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("propertyUpdates"))
    val UPDATETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("updateType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTTYPEID_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(PROPERTYGROUPUPDATES_DESCRIPTOR)
        field(PROPERTYUPDATES_DESCRIPTOR)
        field(UPDATETYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // updateType is written as its value string rather than as the object itself.
        input.updateType?.also {field(UPDATETYPE_DESCRIPTOR, it.value)}
        input.description?.also {field(DESCRIPTION_DESCRIPTOR, it)}
        input.componentTypeId?.also {field(COMPONENTTYPEID_DESCRIPTOR, it)}
        // A non-null but empty map still writes the key with an empty map, and only a null map
        // omits it.
        input.propertyUpdates?.also {map->
            mapField(PROPERTYUPDATES_DESCRIPTOR) {
                for((key, value) in map) {
                    // asSdkSerializable pairs each value with serializePropertyRequestDocument, so
                    // the entry is written as a nested object by that function.
                    entry(key, asSdkSerializable(value, ::serializePropertyRequestDocument))
                }
            }
        }
        input.propertyGroupUpdates?.also {map->
            mapField(PROPERTYGROUPUPDATES_DESCRIPTOR) {
                for((key, value) in map) {
                    // Follows the same pattern as propertyUpdates, with each group value handed to
                    // serializeComponentPropertyGroupRequestDocument.
                    entry(key, asSdkSerializable(value, ::serializeComponentPropertyGroupRequestDocument))
                }
            }
        }
    }
}
