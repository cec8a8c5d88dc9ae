/*
 * Encodes a CreateWorkspaceRequest as a JSON request body made of three optional string members
 * and an optional tags map, each skipped when null.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateWorkspaceRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the non-null members as one JSON object; workspaceId goes in the path, not here.
 */
internal fun serializeCreateWorkspaceOperationBody(context: ExecutionContext, input: CreateWorkspaceRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("role"))
    val S3LOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3Location"))
    // tags is declared with SerialKind.Map, so it is written as a nested JSON object keyed by tag
    // name, not as a single string.
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(ROLE_DESCRIPTOR)
        field(S3LOCATION_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.role?.let { field(ROLE_DESCRIPTOR, it) }
        input.s3Location?.let { field(S3LOCATION_DESCRIPTOR, it) }
        // Only a null tags map skips the field, so an empty map still writes an empty tags object.
        // Each pair becomes one key of that object, in the map's own iteration order.
        input.tags?.let { map0 ->
            mapField(TAGS_DESCRIPTOR) {
                for ((key0, value0) in map0) {
                    entry(key0, value0)
                }
            }
        }
    }
    // The returned bytes hold the finished object, because serializeStruct has already returned.
    return serializer.toByteArray()
}
