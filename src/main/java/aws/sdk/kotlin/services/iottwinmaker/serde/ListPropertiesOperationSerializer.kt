/*
 * Turns a ListPropertiesRequest into a POST to /workspaces/{workspaceId}/properties-list. The
 * other request members go into a JSON body built by serializeListPropertiesOperationBody.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ListPropertiesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListPropertiesOperationSerializer : HttpSerializer.NonStreaming<ListPropertiesRequest> {
    override fun serialize(context: ExecutionContext, input: ListPropertiesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The workspace id is a path segment, so a null value fails here with
        // IllegalArgumentException before any URL is built.
        require(input.workspaceId != null) { "workspaceId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workspaces"))
            // The id goes through label encoding rather than plain path encoding because it is
            // request data placed into a single segment.
            add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
            add(PercentEncoding.Path.encode("properties-list"))
        }
        val payload = serializeListPropertiesOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type that is already set and adds application/json only
        // when the body is not empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
