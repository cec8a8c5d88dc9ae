/*
 * Produces the JSON body bytes for CreateEntity from the request. Four body keys are registered as
 * descriptors. serializeStruct then writes entityName first, followed by each optional member that
 * is not null. Component maps are written entry by entry through serializeComponentRequestDocument
 * and serializeCompositeComponentRequestDocument, which add their objects into this same
 * serializer. The bytes are returned after the struct closes, and context is unused.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateEntityRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON body of CreateEntity. workspaceId goes in the path, so it is not written here.
 */
internal fun serializeCreateEntityOperationBody(context: ExecutionContext, input: CreateEntityRequest): ByteArray {
    val serializer = JsonSerializer()
    val COMPONENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("components"))
    val COMPOSITECOMPONENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("compositeComponents"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ENTITYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("entityName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTS_DESCRIPTOR)
        field(COMPOSITECOMPONENTS_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ENTITYNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // entityName is required and always written; the other members are left out when null.
        field(ENTITYNAME_DESCRIPTOR, input.entityName)
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // For example, components = {"c1": request} writes "components":{"c1":{...}}, with the
        // inner object produced by serializeComponentRequestDocument; an empty map writes
        // "components":{}.
        input.components?.let {
            mapField(COMPONENTS_DESCRIPTOR) {
                for ((key, value) in it) {
                    entry(key, asSdkSerializable(value, ::serializeComponentRequestDocument))
                }
            }
        }
        // Composite components use their own document writer, and a null map leaves the key out
        // entirely.
        input.compositeComponents?.let {
            mapField(COMPOSITECOMPONENTS_DESCRIPTOR) {
                for ((key, value) in it) {
                    entry(key, asSdkSerializable(value, ::serializeCompositeComponentRequestDocument))
                }
            }
        }
    }
    // The serializer is local to this call, so each request gets a fresh byte array.
    return serializer.toByteArray()
}
