/*
 * Builds the HTTP request for ListTagsForResource: a POST to a fixed path, with resourceArn as the
 * only member of a JSON body. The class builds the request around the bytes from
 * serializeListTagsForResourceOperationBody. Content-Type is set only when that body is non-empty.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ListTagsForResourceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds POST /tags-list; the resource ARN goes in the JSON body, so its "/" and ":" need no
 * escaping.
 */
internal class ListTagsForResourceOperationSerializer : HttpSerializer.NonStreaming<ListTagsForResourceRequest> {
    override fun serialize(context: ExecutionContext, input: ListTagsForResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is set as an already-encoded fixed string, because no input value goes into it.
        builder.url.path.encoded = "/tags-list"
        // The body bytes come from serializeListTagsForResourceOperationBody.
        builder.body = HttpBody.fromBytes(serializeListTagsForResourceOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type value already present.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Serializes ListTagsForResourceRequest into JSON bytes with the single key "resourceArn", used as
 * the request body by the serializer class above.
 */
internal fun serializeListTagsForResourceOperationBody(context: ExecutionContext, input: ListTagsForResourceRequest): ByteArray {
    val serializer = JsonSerializer()
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOURCEARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // resourceArn is written with no null check. Example: "arn:x" gives
        // {"resourceArn":"arn:x"}.
        field(RESOURCEARN_DESCRIPTOR, input.resourceArn)
    }
    return serializer.toByteArray()
}
