/*
 * Builds the HTTP request for DeleteScene. It is a DELETE whose path is made of four
 * already-encoded segments: workspaces, workspaceId, scenes and sceneId. No body or headers are
 * set here.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.DeleteSceneRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DeleteSceneOperationSerializer : HttpSerializer.NonStreaming<DeleteSceneRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteSceneRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.path.encode("workspaces"))
                // Literal segments use path encoding and the ids use label encoding, each added as
                // its own segment. For example, workspaceId "ws1" and sceneId "s1" give
                // /workspaces/ws1/scenes/s1.
                add(PercentEncoding.smithyLabel.encode(input.workspaceId))
                add(PercentEncoding.path.encode("scenes"))
                add(PercentEncoding.smithyLabel.encode(input.sceneId))
            }
        }
        return builder
    }
}
