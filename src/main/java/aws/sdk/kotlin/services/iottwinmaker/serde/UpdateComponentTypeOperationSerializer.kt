/*
 * Builds the HTTP PUT request that updates a component type, with the path
 * workspaces/{workspaceId}/component-types/{componentTypeId} and a body produced by
 * serializeUpdateComponentTypeOperationBody.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.UpdateComponentTypeRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateComponentTypeOperationSerializer : HttpSerializer.NonStreaming<UpdateComponentTypeRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateComponentTypeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("workspaces"))
                // The two ids are encoded as Smithy labels and the fixed segments as plain path
                // text, so workspaceId "w1" and componentTypeId "c1" give
                // /workspaces/w1/component-types/c1.
                add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
                add(PercentEncoding.Path.encode("component-types"))
                add(PercentEncoding.SmithyLabel.encode(input.componentTypeId))
            }
        }
        val payload = serializeUpdateComponentTypeOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // Content-Type is set to JSON only when the body is non-empty and no Content-Type header
        // has been set yet.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
