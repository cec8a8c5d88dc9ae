/*
 * Writes a ComponentUpdateRequest as one JSON object through the given Serializer, leaving out
 * every member that is null. Scalar members are written directly. Each value in the two map
 * members is handed to its own document serializer, so nested requests end up inside this same
 * object.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ComponentUpdateRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The descriptors are rebuilt on every call, and each one pairs a serial kind with the JSON key
 * used in the output.
 */
internal fun serializeComponentUpdateRequestDocument(serializer: Serializer, input: ComponentUpdateRequest) {
    val COMPONENTTYPEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentTypeId"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val PROPERTYGROUPUPDATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("propertyGroupUpdates"))
    val PROPERTYUPDATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("propertyUpdates"))
    val UPDATETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("updateType"))
    // This lists every field the object may hold; the struct block below sets the order they are
    // written in.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTTYPEID_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(PROPERTYGROUPUPDATES_DESCRIPTOR)
        field(PROPERTYUPDATES_DESCRIPTOR)
        field(UPDATETYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // updateType is written as its enum's string value.
        input.updateType?.let { field(UPDATETYPE_DESCRIPTOR, it.value) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.componentTypeId?.let { field(COMPONENTTYPEID_DESCRIPTOR, it) }
        // A map that is empty but not null still writes its key with an empty object; only null
        // leaves the key out.
        if (input.propertyUpdates != null) {
            mapField(PROPERTYUPDATES_DESCRIPTOR) {
                input.propertyUpdates.forEach { (key, value) ->
                    entry(key, asSdkSerializable(value, ::serializePropertyRequestDocument))
                }
            }
        }

        if (input.propertyGroupUpdates != null) {
            mapField(PROPERTYGROUPUPDATES_DESCRIPTOR) {
                // Each value is wrapped with asSdkSerializable so the map entry can write it using
                // serializeComponentPropertyGroupRequestDocument.
                input.propertyGroupUpdates.forEach { (key, value) ->
                    entry(key, asSdkSerializable(value, ::serializeComponentPropertyGroupRequestDocument))
                }
            }
        }
    }
}
