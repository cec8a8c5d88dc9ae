/*
 * Reads a CompositeComponentTypeResponse from a JSON object by matching each key against two
 * registered field descriptors. Matching values go into a builder, and the builder is built once
 * the object has been read to its end.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CompositeComponentTypeResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeCompositeComponentTypeResponseDocument(deserializer: Deserializer): CompositeComponentTypeResponse {
    val builder = CompositeComponentTypeResponse.Builder()
    val componentTypeIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentTypeId"))
    val isInheritedDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isInherited"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(componentTypeIdDescriptor)
        field(isInheritedDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while(true) {
            // findNextFieldIndex returns null at the end of the object, which stops the loop. Any
            // key other than componentTypeId or isInherited has its value skipped, so an extra key
            // does not stop parsing.
            when(findNextFieldIndex()) {
                componentTypeIdDescriptor.index -> builder.componentTypeId = deserializeString()
                isInheritedDescriptor.index -> builder.isInherited = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after the loop has consumed the whole object, so it sees the final values of
    // both fields.
    builder.correctErrors()
    return builder.build()
}
