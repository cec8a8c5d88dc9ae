/*
 * Writes a PropertyValueEntry as a JSON object. The entity property reference is written through
 * serializeEntityPropertyReferenceDocument, and the property values are written as an array of
 * objects by serializePropertyValueDocument.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.PropertyValueEntry
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a PropertyValueEntry as a JSON object: the property reference, always, and its values
 * when the list is not null.
 */
internal fun serializePropertyValueEntryDocument(serializer: Serializer, input: PropertyValueEntry) {
    val ENTITYPROPERTYREFERENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("entityPropertyReference"))
    val PROPERTYVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("propertyValues"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENTITYPROPERTYREFERENCE_DESCRIPTOR)
        field(PROPERTYVALUES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The reference is written with no null check, so its own serializer always produces the
        // nested object for this key.
        field(ENTITYPROPERTYREFERENCE_DESCRIPTOR, input.entityPropertyReference, ::serializeEntityPropertyReferenceDocument)
        input.propertyValues?.let {
            listField(PROPERTYVALUES_DESCRIPTOR) {
                for (el0 in it) {
                    // Each element is wrapped with asSdkSerializable so the list writer can emit
                    // it as an object. Elements keep list order, and an empty list still writes
                    // "propertyValues": [].
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializePropertyValueDocument))
                }
            }
        }
    }
}
