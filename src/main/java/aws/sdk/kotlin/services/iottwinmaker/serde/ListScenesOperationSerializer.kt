/*
 * Turns a ListScenesRequest into a POST to /workspaces/{workspaceId}/scenes-list, with a JSON body
 * from serializeListScenesOperationBody. It follows the same steps as the ListProperties
 * serializer.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ListScenesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListScenesOperationSerializer : HttpSerializer.NonStreaming<ListScenesRequest> {
    override fun serialize(context: ExecutionContext, input: ListScenesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Path segments are encoded one by one, so the fixed names and the workspace id each form
        // a single segment.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workspaces"))
            add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
            add(PercentEncoding.Path.encode("scenes-list"))
        }
        val payload = serializeListScenesOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set to application/json only when no value is already present and the
        // body is not empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
