/*
 * Builds the HTTP PUT request that updates a workspace. The path is the fixed segment "workspaces"
 * followed by the encoded workspaceId, and the body is the JSON from
 * serializeUpdateWorkspaceOperationBody.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.UpdateWorkspaceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateWorkspaceOperationSerializer : HttpSerializer.NonStreaming<UpdateWorkspaceRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateWorkspaceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder().apply {
            method = HttpMethod.PUT
            url {
                path.encodedSegments {
                    add(PercentEncoding.path.encode("workspaces"))
                    // The caller-supplied ID is label-encoded. For example, workspaceId "w1"
                    // yields the path /workspaces/w1.
                    add(PercentEncoding.smithyLabel.encode(input.workspaceId))
                }
            }
        }
        val payload = serializeUpdateWorkspaceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON Content-Type is added only for a body that is not Empty, and never replaces a
        // value already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
