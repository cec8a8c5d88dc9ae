/*
 * Turns an UpdateEntityRequest into an HTTP PUT request. The serializer class puts the workspace
 * and entity IDs into the URL path and passes the whole request to the body function, which writes
 * a JSON object. The body function rebuilds its field descriptors on every call. It writes only
 * the members that are non-null, so an unset member is left out of the JSON rather than written as
 * null.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.UpdateEntityRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal fun serializeUpdateEntityOperationBody(context: ExecutionContext, input: UpdateEntityRequest): ByteArray {
    val serializer = JsonSerializer()
    // These JSON names become the keys in the body, and the object descriptor below registers all
    // five of them.
    val COMPONENTUPDATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("componentUpdates"))
    val COMPOSITECOMPONENTUPDATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("compositeComponentUpdates"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ENTITYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("entityName"))
    val PARENTENTITYUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("parentEntityUpdate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(COMPONENTUPDATES_DESCRIPTOR)
    field(COMPOSITECOMPONENTUPDATES_DESCRIPTOR)
    field(DESCRIPTION_DESCRIPTOR)
    field(ENTITYNAME_DESCRIPTOR)
    field(PARENTENTITYUPDATE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
    // A null map is skipped entirely. A map that is set writes each entry's value through the
    // matching per-document serializer, under the same key it had in the input.
    if (input.componentUpdates != null) {
        mapField(COMPONENTUPDATES_DESCRIPTOR) {
            for ((mapKey, mapValue) in input.componentUpdates) {
                entry(mapKey, asSdkSerializable(mapValue, ::serializeComponentUpdateRequestDocument))
            }
        }
    }
    if (input.compositeComponentUpdates != null) {
        mapField(COMPOSITECOMPONENTUPDATES_DESCRIPTOR) {
            for ((mapKey, mapValue) in input.compositeComponentUpdates) {
                entry(mapKey, asSdkSerializable(mapValue, ::serializeCompositeComponentUpdateRequestDocument))
            }
        }
    }
    // Scalar members follow the same rule. A request with only description set produces an object
    // holding just the "description" key.
    if (input.description != null) {
        field(DESCRIPTION_DESCRIPTOR, input.description)
    }
    if (input.entityName != null) {
        field(ENTITYNAME_DESCRIPTOR, input.entityName)
    }
    if (input.parentEntityUpdate != null) {
        // parentEntityUpdate is written as a nested object by
        // serializeParentEntityUpdateRequestDocument, not flattened into this object.
        field(PARENTENTITYUPDATE_DESCRIPTOR, input.parentEntityUpdate, ::serializeParentEntityUpdateRequestDocument, )
    }
    }
    // Even when every member is null, this is still the bytes of an empty JSON object.
    return serializer.toByteArray()
}

/**
 * Builds PUT /workspaces/{workspaceId}/entities/{entityId}, the path DeleteEntity uses, with the
 * changes as a JSON body.
 */
internal class UpdateEntityOperationSerializer : HttpSerializer.NonStreaming<UpdateEntityRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateEntityRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workspaces"))
            // workspaceId and entityId are label-encoded, so each one becomes exactly one path
            // segment between the literal "workspaces" and "entities" segments.
            add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
            add(PercentEncoding.Path.encode("entities"))
            add(PercentEncoding.SmithyLabel.encode(input.entityId))
        }
        builder.body = HttpBody.fromBytes(serializeUpdateEntityOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves alone any Content-Type header that is already present on the
            // builder.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
