/*
 * Builds the HTTP request for CreateEntity as a POST to workspaces/{workspaceId}/entities, with
 * the request's fields serialized as the body.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateEntityRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class CreateEntityOperationSerializer : HttpSerializer.NonStreaming<CreateEntityRequest> {
    
    override fun serialize(context: ExecutionContext, input: CreateEntityRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("workspaces"))
                // The workspace id comes from the caller, so it is encoded with label rules, while
                // the fixed segments use plain path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
                add(PercentEncoding.Path.encode("entities"))
            }
        }
        val payload = serializeCreateEntityOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only when the body is not empty, and setMissing keeps any value
        // already set on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        
        return builder
    }
}
