/*
 * Turns a GetPropertyValueRequest into an HTTP POST request. The path is built one segment at a
 * time, with workspaceId label-encoded as the only input-dependent segment. The JSON body comes
 * from serializeGetPropertyValueOperationBody.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.GetPropertyValueRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Builds POST /workspaces/{workspaceId}/entity-properties/value: under the path BatchPutPropertyValues
 * writes to, with the selected properties as a JSON body.
 */
internal class GetPropertyValueOperationSerializer : HttpSerializer.NonStreaming<GetPropertyValueRequest> {
    override fun serialize(context: ExecutionContext, input: GetPropertyValueRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Each segment is encoded on its own. Reserved characters in workspaceId are therefore
        // escaped inside its single segment instead of adding path levels.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workspaces"))
            add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
            add(PercentEncoding.Path.encode("entity-properties"))
            add(PercentEncoding.Path.encode("value"))
        }
        builder.body = HttpBody.fromBytes(serializeGetPropertyValueOperationBody(context, input))
        // The Content-Type header is added only for a non-empty body. setMissing keeps any
        // Content-Type value already on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
