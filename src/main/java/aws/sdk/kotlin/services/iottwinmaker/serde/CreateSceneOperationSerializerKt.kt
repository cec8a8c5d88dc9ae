/*
 * Encodes a CreateSceneRequest into the JSON body bytes for the create-scene call. It first
 * describes each member by JSON name and kind, then writes the members through a fresh
 * JsonSerializer and returns its bytes.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateSceneRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes sceneId and the non-null members as one JSON object; workspaceId goes in the path.
 */
internal fun serializeCreateSceneOperationBody(context: ExecutionContext, input: CreateSceneRequest): ByteArray {
    val serializer = JsonSerializer()
    val CONTENTLOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("contentLocation"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val SCENEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sceneId"))
    // Groups the three field descriptors into the one object that serializeStruct writes below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTENTLOCATION_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(SCENEID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.contentLocation?.let { field(CONTENTLOCATION_DESCRIPTOR, it) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // Members are written in this order, so when all three are set the keys appear as
        // contentLocation, description, sceneId.
        field(SCENEID_DESCRIPTOR, input.sceneId)
    }
    // toByteArray is called only after serializeStruct has finished, so the bytes hold the
    // completed object.
    return serializer.toByteArray()
}
