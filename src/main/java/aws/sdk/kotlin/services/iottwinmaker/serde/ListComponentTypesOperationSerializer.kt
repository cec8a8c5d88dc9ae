/*
 * Builds the HTTP request for listing component types as a POST to
 * workspaces/{workspaceId}/component-types-list. The JSON body comes from
 * serializeListComponentTypesOperationBody, and Content-Type is set to application/json only for a
 * non-empty body.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ListComponentTypesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListComponentTypesOperationSerializer : HttpSerializer.NonStreaming<ListComponentTypesRequest> {
    override fun serialize(context: ExecutionContext, input: ListComponentTypesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("workspaces"))
            // The workspace id uses the label encoding, while the fixed segments around it use the
            // plain path encoding.
            add(PercentEncoding.smithyLabel.encode(input.workspaceId))
            add(PercentEncoding.path.encode("component-types-list"))
        }
        val payload = serializeListComponentTypesOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type already on the builder and adds application/json only
        // when none is present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
