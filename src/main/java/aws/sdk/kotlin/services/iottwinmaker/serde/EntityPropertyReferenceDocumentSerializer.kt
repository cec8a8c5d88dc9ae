/*
 * Writes an EntityPropertyReference as a JSON object using the same five field names the
 * deserializer matches on. Optional fields that are null are omitted, and externalIdProperty is
 * written as a nested map of its entries.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.EntityPropertyReference
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeEntityPropertyReferenceDocument(serializer: Serializer, input: EntityPropertyReference) {
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentName"))
    val COMPONENTPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentPath"))
    val ENTITYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("entityId"))
    val EXTERNALIDPROPERTY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("externalIdProperty"))
    val PROPERTYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("propertyName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTNAME_DESCRIPTOR)
        field(COMPONENTPATH_DESCRIPTOR)
        field(ENTITYID_DESCRIPTOR)
        field(EXTERNALIDPROPERTY_DESCRIPTOR)
        field(PROPERTYNAME_DESCRIPTOR)
    }
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.componentName?.let { field(COMPONENTNAME_DESCRIPTOR, it) }
        input.componentPath?.let { field(COMPONENTPATH_DESCRIPTOR, it) }
        // The map field is written only when non-null. An empty map still produces an empty nested
        // object.
        if (input.externalIdProperty != null) {
            mapField(EXTERNALIDPROPERTY_DESCRIPTOR) {
                for ((key, value) in input.externalIdProperty) {
                    entry(key, value)
                }
            }
        }
        // Output order follows these calls, not the descriptor list, so entityId comes after
        // externalIdProperty. The reader matches fields by name, so order does not affect
        // deserialization.
        input.entityId?.let { field(ENTITYID_DESCRIPTOR, it) }
        // Unlike the other fields, propertyName is passed to field with no null check.
        field(PROPERTYNAME_DESCRIPTOR, input.propertyName)
    }
}
