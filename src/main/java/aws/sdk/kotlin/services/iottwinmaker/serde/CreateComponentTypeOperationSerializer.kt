/*
 * Builds the HTTP request for CreateComponentType: a POST to
 * workspaces/{workspaceId}/component-types/{componentTypeId}, with a JSON body produced by
 * serializeCreateComponentTypeOperationBody.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateComponentTypeRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class CreateComponentTypeOperationSerializer : HttpSerializer.NonStreaming<CreateComponentTypeRequest> {
    override fun serialize(context: ExecutionContext, input: CreateComponentTypeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("workspaces"))
                // The ids use label encoding while the fixed words use path encoding, so workspace
                // "w1" and type "ct" give workspaces/w1/component-types/ct.
                add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
                add(PercentEncoding.Path.encode("component-types"))
                add(PercentEncoding.SmithyLabel.encode(input.componentTypeId))
            }
        }
        val payload = serializeCreateComponentTypeOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only when the body is not empty. setMissing keeps any value that
        // is already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
