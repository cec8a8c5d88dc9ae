/*
 * Writes a CompositeComponentTypeRequest as a JSON object with at most one field, componentTypeId.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CompositeComponentTypeRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeCompositeComponentTypeRequestDocument(serializer: Serializer, input: CompositeComponentTypeRequest) {
    val componentTypeIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentTypeId"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(componentTypeIdDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        // When componentTypeId is null, no key is written and the result is an empty object.
        input.componentTypeId?.let { field(componentTypeIdDescriptor, it) }
    }
}
