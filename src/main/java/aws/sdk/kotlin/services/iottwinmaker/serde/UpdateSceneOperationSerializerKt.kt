/*
 * Converts an UpdateSceneRequest into the JSON bytes used as the scene update request body. Four
 * field descriptors map the request properties to JSON keys and are grouped into one object
 * descriptor. serializeStruct then writes only the properties that are non-null, so missing values
 * are left out rather than written as null. The descriptors are rebuilt on every call.
 */
@file:JvmName("UpdateSceneOperationSerializerKt")

package aws.sdk.kotlin.services.iottwinmaker.serde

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
    
    val CAPABILITIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("capabilities"))
    val CONTENTLOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("contentLocation"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val SCENEMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("sceneMetadata"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field( CAPABILITIES_DESCRIPTOR)
        field( CONTENTLOCATION_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(SCENEMETADATA_DESCRIPTOR)
    }
    
    // Members are written in the order of the statements below. For example, capabilities ["A"]
    // and description "d", with the other properties null, give
    // {"capabilities":["A"],"description":"d"}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.capabilities?.let { field ->
            listField(CAPABILITIES_DESCRIPTOR) {
                // Each element is written as a JSON string in list order. A non-null empty list
                // still produces "capabilities":[].
                for (el0 in field) {
                    serializeString(el0)
                }
            }
        }
        input.contentLocation?.let { field(CONTENTLOCATION_DESCRIPTOR, it) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.sceneMetadata?.let { map0 -> 
            mapField(SCENEMETADATA_DESCRIPTOR) {
                // Each map pair becomes one member of the sceneMetadata object, in the map's
                // iteration order.
                for ((key0, value0) in map0) {
                    entry(key0, value0)
                }
            }
        }
    }
    return serializer.toByteArray()
}
