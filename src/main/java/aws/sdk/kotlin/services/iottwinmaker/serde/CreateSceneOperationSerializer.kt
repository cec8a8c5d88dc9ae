/*
 * Builds the HTTP request for creating a scene: a POST to workspaces/{workspaceId}/scenes whose
 * JSON body comes from serializeCreateSceneOperationBody.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateSceneRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreateSceneOperationSerializer : HttpSerializer.NonStreaming<CreateSceneRequest> {
    override fun serialize(context: ExecutionContext, input: CreateSceneRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workspaces"))
            // The literal segments use Path encoding, while the caller-supplied workspaceId uses
            // label encoding, so it stays a single path segment.
            add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
            add(PercentEncoding.Path.encode("scenes"))
        }
        val payload = serializeCreateSceneOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a non-empty body. Because setMissing is used, a
        // Content-Type header that is already set is left unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
