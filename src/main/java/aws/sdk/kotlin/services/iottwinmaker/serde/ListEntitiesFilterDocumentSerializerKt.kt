/*
 * Writes a ListEntitiesFilter union into a serializer supplied by the caller, so it can nest
 * inside an outer body. The result is a JSON object holding exactly one of componentTypeId,
 * externalId or parentEntityId, chosen by the filter's variant.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ListEntitiesFilter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeListEntitiesFilterDocument(serializer: Serializer, input: ListEntitiesFilter) {
    val COMPONENTTYPEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentTypeId"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("externalId"))
    val PARENTENTITYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("parentEntityId"))
    // The descriptor declares all three members, although each call writes only one.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTTYPEID_DESCRIPTOR)
        field(EXTERNALID_DESCRIPTOR)
        field(PARENTENTITYID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // For example, a ParentEntityId variant produces an object with only a parentEntityId key.
        // SdkUnknown has no field to write, so it fails with SerializationException instead of
        // emitting an empty object.
        when (input) {
            is ListEntitiesFilter.ParentEntityId -> field(PARENTENTITYID_DESCRIPTOR, input.value)
            is ListEntitiesFilter.ComponentTypeId -> field(COMPONENTTYPEID_DESCRIPTOR, input.value)
            is ListEntitiesFilter.ExternalId -> field(EXTERNALID_DESCRIPTOR, input.value)
            is ListEntitiesFilter.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
