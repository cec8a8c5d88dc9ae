/*
 * Writes a PropertyFilter's operator, property name and value into a JSON object under the key
 * names set in the descriptors below.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.PropertyFilter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a PropertyFilter as a JSON object. Null members are left out.
 */
internal fun serializePropertyFilterDocument(serializer: Serializer, input: PropertyFilter) {
    val OPERATOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("operator"))
    val PROPERTYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("propertyName"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OPERATOR_DESCRIPTOR)
        field(PROPERTYNAME_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    // Each member is written only when set, so a filter with only propertyName set to "temp" comes
    // out as {"propertyName":"temp"}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.operator?.let { field(OPERATOR_DESCRIPTOR, it) }
        input.propertyName?.let { field(PROPERTYNAME_DESCRIPTOR, it) }
        // The value is a nested structure, so serializeDataValueDocument is passed along, and the
        // serializer calls it to write the inner object under the "value" key.
        input.value?.let { field(VALUE_DESCRIPTOR, it, ::serializeDataValueDocument) }
    }
}
