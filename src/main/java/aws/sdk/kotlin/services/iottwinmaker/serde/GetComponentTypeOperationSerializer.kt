/*
 * Maps a GetComponentTypeRequest onto an HTTP GET request builder by placing its two ids into the
 * URL path.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.GetComponentTypeRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Builds GET /workspaces/{workspaceId}/component-types/{componentTypeId}, the path the other
 * component-type operations use; the request has no body.
 */
internal class GetComponentTypeOperationSerializer : HttpSerializer.NonStreaming<GetComponentTypeRequest> {
    override fun serialize(context: ExecutionContext, input: GetComponentTypeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // Segments are added in order. The fixed segments get plain path encoding and the two ids
        // get label encoding. For example, workspace w1 and component type c1 give
        // /workspaces/w1/component-types/c1.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workspaces"))
            add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
            add(PercentEncoding.Path.encode("component-types"))
            add(PercentEncoding.SmithyLabel.encode(input.componentTypeId))
        }
        return builder
    }
}
