/*
 * Writes a PropertyRequest as a JSON object whose one optional member, value, is a nested data
 * value.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.PropertyRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a PropertyRequest as a JSON object. A null value gives an empty object.
 */
internal fun serializePropertyRequestDocument(serializer: Serializer, input: PropertyRequest) {
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // serializeDataValueDocument is passed by reference, so the struct writer can open the
        // "value" key and then let that function fill in the inner object.
        input.value?.let { field(VALUE_DESCRIPTOR, it, ::serializeDataValueDocument) }
    }
}
