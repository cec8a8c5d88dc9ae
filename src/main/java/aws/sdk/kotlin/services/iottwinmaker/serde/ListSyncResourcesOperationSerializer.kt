/*
 * Builds the HTTP request for ListSyncResources. The two identifiers go into the URL path and the
 * optional paging and filter fields go into a JSON body. ListSyncResourcesOperationSerializer sets
 * the method and the path, then calls serializeListSyncResourcesOperationBody for the bytes and
 * attaches them as the body.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ListSyncResourcesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListSyncResourcesOperationSerializer : HttpSerializer.NonStreaming<ListSyncResourcesRequest> {
    override fun serialize(context: ExecutionContext, input: ListSyncResourcesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Literal segments use path encoding and the two inputs use label encoding. For example,
        // workspaceId "ws1" and syncSource "src" give
        // /workspaces/ws1/sync-jobs/src/resources-list.
        builder.url.path.encodedSegments { add(PercentEncoding.path.encode("workspaces")); add(PercentEncoding.smithyLabel.encode(input.workspaceId)); add(PercentEncoding.path.encode("sync-jobs")); add(PercentEncoding.smithyLabel.encode(input.syncSource)); add(PercentEncoding.path.encode("resources-list")) }
        val payload = serializeListSyncResourcesOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a non-empty body, and setMissing leaves any value already
        // set on the builder untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * workspaceId and syncSource are left out of the body here, because the serializer above already
 * put them in the path.
 */
internal fun serializeListSyncResourcesOperationBody(context: ExecutionContext, input: ListSyncResourcesRequest): ByteArray {
    val serializer = JsonSerializer()
    val FILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("filters"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FILTERS_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null field is left out of the JSON entirely. For example, maxResults 10 with no
        // filters and no nextToken gives {"maxResults":10}. Each filter element is written through
        // serializeSyncResourceFilterDocument.
        input.filters?.let { filters ->
            listField(FILTERS_DESCRIPTOR) {
                for (el0 in filters) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeSyncResourceFilterDocument))
                }
            }
        }
        input.maxResults?.let { maxResults ->
            field(MAXRESULTS_DESCRIPTOR, maxResults)
        }
        input.nextToken?.let { nextToken ->
            field(NEXTTOKEN_DESCRIPTOR, nextToken)
        }
    }
    return serializer.toByteArray()
}
