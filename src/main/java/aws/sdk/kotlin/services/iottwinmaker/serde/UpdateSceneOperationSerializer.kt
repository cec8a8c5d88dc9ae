/*
 * Builds the HTTP PUT request that updates a scene. The URL path is made from two fixed segments
 * and the request's workspace and scene IDs, and the body is the JSON produced by
 * serializeUpdateSceneOperationBody.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.UpdateSceneRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateSceneOperationSerializer : HttpSerializer.NonStreaming<UpdateSceneRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateSceneRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder().apply {
            method = HttpMethod.PUT
            url {
                path.encodedSegments {
                    add(PercentEncoding.path.encode("workspaces"))
                    // Caller-supplied IDs use label encoding, while the literal segments use plain
                    // path encoding. For example, workspaceId "w1" and sceneId "s1" give the path
                    // /workspaces/w1/scenes/s1.
                    add(PercentEncoding.smithyLabel.encode(input.workspaceId))
                    add(PercentEncoding.path.encode("scenes"))
                    add(PercentEncoding.smithyLabel.encode(input.sceneId))
                }
            }
        }
        val payload = serializeUpdateSceneOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing leaves a Content-Type the caller already set untouched. The header is added
        // only when the body is not Empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
