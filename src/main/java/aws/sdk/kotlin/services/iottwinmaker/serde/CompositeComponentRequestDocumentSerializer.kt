/*
 * Writes a CompositeComponentRequest as one JSON object with an optional description string and
 * two optional maps. Each map value is handed to the property or property-group document
 * serializer. The field descriptors are created once, registered in the object descriptor, and
 * then reused when writing, so each key written matches a registered field.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CompositeComponentRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeCompositeComponentRequestDocument(serializer: Serializer, input: CompositeComponentRequest) {
    val descriptionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val propertiesDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("properties"))
    val propertyGroupsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("propertyGroups"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(descriptionDescriptor)
        field(propertiesDescriptor)
        field(propertyGroupsDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        // A null field is left out entirely, so an input whose three fields are all null produces
        // an empty object.
        input.description?.let { field(descriptionDescriptor, it) }
        input.properties?.let {
            mapField(propertiesDescriptor) {
                for((key, value) in it) {
                    // Keys are written in the map's iteration order. Each value is wrapped so that
                    // serializePropertyRequestDocument writes it as a nested object under its key.
                    entry(key, value.asSdkSerializable(::serializePropertyRequestDocument))
                }
            }
        }
        input.propertyGroups?.let {
            mapField(propertyGroupsDescriptor) {
                for((key, value) in it) {
                    entry(key, value.asSdkSerializable(::serializeComponentPropertyGroupRequestDocument))
                }
            }
        }
    }
}
