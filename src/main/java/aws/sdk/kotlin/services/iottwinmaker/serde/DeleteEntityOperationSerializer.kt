/*
 * Builds the DELETE request that removes an entity, with the workspace and entity IDs in the path
 * and an optional recursion flag in the query.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.DeleteEntityRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteEntityOperationSerializer : HttpSerializer.NonStreaming<DeleteEntityRequest> {
    public override fun serialize(context: ExecutionContext, input: DeleteEntityRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        // For example, workspaceId "w1" and entityId "e1" give the path
        // /workspaces/w1/entities/e1.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workspaces"))
            add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
            add(PercentEncoding.Path.encode("entities"))
            add(PercentEncoding.SmithyLabel.encode(input.entityId))
        }
        // isRecursive is added only when it is non-null, as its string form, for example
        // ?isRecursive=true. A null value leaves the parameter out entirely.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            if (input.isRecursive != null) add("isRecursive", "${input.isRecursive}")
        }

        return builder
    }
}
