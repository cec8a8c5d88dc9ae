/*
 * Writes a PropertyGroupRequest's group type and property names as a JSON object, using the same
 * keys that deserializePropertyGroupResponseDocument reads.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.PropertyGroupRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes one PropertyGroupRequest as a JSON object; null members are left out.
 */
internal fun serializePropertyGroupRequestDocument(serializer: Serializer, input: PropertyGroupRequest) {
    val GROUPTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groupType"))
    val PROPERTYNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("propertyNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPTYPE_DESCRIPTOR)
        field(PROPERTYNAMES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum is sent as the string held in its value property.
        input.groupType?.let { field(GROUPTYPE_DESCRIPTOR, it.value) }
        // A null list omits the key, while an empty list still writes "propertyNames": []. Names
        // are written in list order.
        input.propertyNames?.let {
            listField(PROPERTYNAMES_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
    }
}
