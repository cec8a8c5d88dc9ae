/*
 * Builds the GET request for one workspace. The path has two segments, the literal workspaces and
 * the request's workspaceId, and no body or query is set.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.GetWorkspaceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetWorkspaceOperationSerializer : HttpSerializer.NonStreaming<GetWorkspaceRequest> {
    override fun serialize(context: ExecutionContext, input: GetWorkspaceRequest): HttpRequestBuilder  {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workspaces"))
            // Label encoding escapes reserved characters, so an id such as "a b" is added as one
            // escaped segment.
            add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
        }
        return builder
    }
}
