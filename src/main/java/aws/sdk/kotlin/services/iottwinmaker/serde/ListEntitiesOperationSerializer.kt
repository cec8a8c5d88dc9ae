/*
 * Builds the HTTP request for listing entities. It is a POST to workspaces, then the workspace id,
 * then entities-list, carrying the JSON body from serializeListEntitiesOperationBody.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ListEntitiesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListEntitiesOperationSerializer : HttpSerializer.NonStreaming<ListEntitiesRequest> {
    override fun serialize(context: ExecutionContext, input: ListEntitiesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workspaces"))
            // The workspace id is percent-encoded with label rules as a single segment, between
            // the two fixed segments.
            add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
            add(PercentEncoding.Path.encode("entities-list"))
        }

        val serializerPayload = serializeListEntitiesOperationBody(context, input)
        builder.body = HttpBody.fromBytes(serializerPayload)

        // Content-Type is set to JSON only when there is a body, and only if no Content-Type
        // header is already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
