/*
 * Writes a ComponentPropertyGroupRequest as one JSON object with the keys groupType, propertyNames
 * and updateType. It builds its field descriptors anew on each call, and any property that is null
 * is left out of the object instead of being written as null.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ComponentPropertyGroupRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun serializeComponentPropertyGroupRequestDocument(serializer: Serializer, input: ComponentPropertyGroupRequest) {
    val GROUPTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("groupType"))
    val PROPERTYNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("propertyNames"))
    val UPDATETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("updateType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPTYPE_DESCRIPTOR)
        field(PROPERTYNAMES_DESCRIPTOR)
        field(UPDATETYPE_DESCRIPTOR)
    }
    // Each field is written only when its property is non-null, so an input with all three null
    // yields an empty object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum's value string is written, not its Kotlin name.
        input.groupType?.also { field(GROUPTYPE_DESCRIPTOR, it.value) }
        // Each list entry is written in order as a plain JSON string.
        input.propertyNames?.also { listField(PROPERTYNAMES_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        } }
        input.updateType?.also { field(UPDATETYPE_DESCRIPTOR, it.value) }
    }
}
