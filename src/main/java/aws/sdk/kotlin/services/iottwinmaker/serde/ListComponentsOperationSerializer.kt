/*
 * Builds the ListComponents request as a POST to
 * workspaces/{workspaceId}/entities/{entityId}/components-list. The JSON body comes from
 * serializeListComponentsOperationBody, and Content-Type is set to application/json only when the
 * body is non-empty and the header is not already set.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ListComponentsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListComponentsOperationSerializer : HttpSerializer.NonStreaming<ListComponentsRequest> {
    override fun serialize(context: ExecutionContext, input: ListComponentsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Both path ids are checked before the path is built, so a null id fails with
        // IllegalArgumentException naming that field instead of giving a malformed URL.
        requireNotNull(input.workspaceId) { "workspaceId is bound to the URI and must not be null" }
        requireNotNull(input.entityId) { "entityId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("workspaces"))
            // The two ids use the label encoding, while the fixed segments workspaces, entities
            // and components-list use the plain path encoding.
            add(PercentEncoding.smithyLabel.encode(input.workspaceId))
            add(PercentEncoding.path.encode("entities"))
            add(PercentEncoding.smithyLabel.encode(input.entityId))
            add(PercentEncoding.path.encode("components-list"))
        }
        val payload = serializeListComponentsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing leaves a Content-Type already on the builder untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
