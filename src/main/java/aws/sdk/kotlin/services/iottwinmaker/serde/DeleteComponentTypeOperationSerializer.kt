/*
 * Builds the DELETE request that removes a component type, with both identifiers placed in the URL
 * path and no body or query.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.DeleteComponentTypeRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteComponentTypeOperationSerializer : HttpSerializer.NonStreaming<DeleteComponentTypeRequest> {
    public override fun serialize(context: ExecutionContext, input: DeleteComponentTypeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        // Fixed segments use Path encoding and the IDs use SmithyLabel encoding; for example,
        // workspaceId "w1" and componentTypeId "c1" give /workspaces/w1/component-types/c1.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workspaces"))
            add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
            add(PercentEncoding.Path.encode("component-types"))
            add(PercentEncoding.SmithyLabel.encode(input.componentTypeId))
        }
        return builder
    }
}
