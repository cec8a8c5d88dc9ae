/*
 * Writes the GetPropertyValue request members into a JSON object and returns its bytes, which the
 * operation serializer uses as the request body. Descriptors give each member its JSON key and
 * value kind. The struct block then writes the present members in the order listed.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.GetPropertyValueRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON body of GetPropertyValue, with the member names of EntityPropertyReference.
 * selectedProperties is always written; the other members are left out when null.
 */
internal fun serializeGetPropertyValueOperationBody(context: ExecutionContext, input: GetPropertyValueRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call. Their JsonSerialName values are the exact keys on
    // the wire, so renaming one changes the request format.
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentName"))
    val COMPONENTPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentPath"))
    val ENTITYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("entityId"))
    val SELECTEDPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("selectedProperties"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTNAME_DESCRIPTOR)
        field(COMPONENTPATH_DESCRIPTOR)
        field(ENTITYID_DESCRIPTOR)
        field(SELECTEDPROPERTIES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Example: componentName "pump", entityId "e1", componentPath null and selectedProperties
        // ["temp"] give {"componentName":"pump","entityId":"e1","selectedProperties":["temp"]}.
        input.componentName?.let { field(COMPONENTNAME_DESCRIPTOR, it) }
        input.componentPath?.let { field(COMPONENTPATH_DESCRIPTOR, it) }
        input.entityId?.let { field(ENTITYID_DESCRIPTOR, it) }
        // selectedProperties is not null-checked. An empty list still writes
        // "selectedProperties":[], and elements keep their list order.
        listField(SELECTEDPROPERTIES_DESCRIPTOR) {
            for (el0 in input.selectedProperties) {
                serializeString(el0)
            }
        }
    }
    // Returns the JSON text built by the struct block as bytes.
    return serializer.toByteArray()
}
