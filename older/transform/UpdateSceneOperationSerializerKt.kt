/*
 * Writes the body fields of an UpdateSceneRequest as one JSON object and returns its bytes; the
 * ids carried in the URL are not written here, and null fields are left out of the object.
 */
package aws.sdk.kotlin.services.iottwinmaker.transform

import aws.sdk.kotlin.services.iottwinmaker.model.UpdateSceneRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateSceneOperationBody(context: ExecutionContext, input: UpdateSceneRequest): ByteArray {
    val serializer = JsonSerializer()
    // These descriptors are created anew on every call and tie each JSON key to the kind of value
    // written under it.
    val CAPABILITIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("capabilities"))
    val CONTENTLOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("contentLocation"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val SCENEMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("sceneMetadata"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAPABILITIES_DESCRIPTOR)
        field(CONTENTLOCATION_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(SCENEMETADATA_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each capability is written as a string element in list order, so ["a","b"] becomes
        // "capabilities":["a","b"]; an empty list still writes the key with an empty array.
        input.capabilities?.let{listField(CAPABILITIES_DESCRIPTOR){
            for (el0 in input.capabilities) {
                serializeString(el0)
            }
        }
        }
        input.contentLocation?.let{ field(CONTENTLOCATION_DESCRIPTOR, it) }
        input.description?.let{ field(DESCRIPTION_DESCRIPTOR, it) }
        // Every map entry becomes one key/value pair inside the sceneMetadata object, in the map's
        // iteration order.
        input.sceneMetadata?.let{mapField(SCENEMETADATA_DESCRIPTOR){
            for ((key0,value0) in input.sceneMetadata) {
                entry(key0,value0)
            }
        }
        }
    }
    // The bytes are read only after serializeStruct has finished the object.
    return serializer.toByteArray()
}
