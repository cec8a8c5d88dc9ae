/*
 * Writes a ComponentRequest into a Serializer the caller supplies, as one JSON object with up to
 * three keys. Each property value is wrapped by asSdkSerializable with
 * serializePropertyRequestDocument, so the nested object is written into the same stream at its
 * place in the map. Nothing is returned, and the caller owns the serializer and its bytes.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ComponentRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a ComponentRequest as a JSON object. Null members are left out.
 */
internal fun serializeComponentRequestDocument(serializer: Serializer, input: ComponentRequest) {
    val COMPONENTTYPEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentTypeId"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val PROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("properties"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTTYPEID_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(PROPERTIES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.componentTypeId?.let { field(COMPONENTTYPEID_DESCRIPTOR, it) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // A non-null but empty map still writes "properties" as {}, whereas a null map leaves the
        // key out.
        input.properties?.let {
            mapField(PROPERTIES_DESCRIPTOR) {
                // Entries are written in the map's iteration order; for example, a LinkedHashMap
                // of b then a writes "b" before "a".
                for ((key, value) in it) {
                    entry(key, asSdkSerializable(value, ::serializePropertyRequestDocument))
                }
            }
        }
    }
}
