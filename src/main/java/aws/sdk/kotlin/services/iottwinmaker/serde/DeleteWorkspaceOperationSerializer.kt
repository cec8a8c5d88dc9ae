/*
 * Turns a DeleteWorkspaceRequest into an HTTP request builder for the delete-workspace call and
 * puts the workspace id into the URL path.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.DeleteWorkspaceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Builds DELETE /workspaces/{workspaceId}, with no body.
 */
internal class DeleteWorkspaceOperationSerializer : HttpSerializer.NonStreaming<DeleteWorkspaceRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteWorkspaceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workspaces"))
            // The workspace id is percent-encoded as a label segment, while the fixed workspaces
            // segment uses plain path encoding.
            add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
        }
        return builder
    }
}
