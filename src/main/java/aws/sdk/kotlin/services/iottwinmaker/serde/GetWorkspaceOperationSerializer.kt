package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.GetWorkspaceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds a bodyless GET on the path "/workspaces/{workspaceId}".
 */
class GetWorkspaceOperationSerializer : HttpSerialize<GetWorkspaceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetWorkspaceRequest): HttpRequestBuilder  {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            val segments = buildList {
                add("workspaces")
                // The id is label-encoded so reserved characters stay inside one path segment; for
                // example, "my ws" becomes "my%20ws".
                input.workspaceId.toString().also { val segment = it.encodeLabel(); add(segment) }
            }
            path = segments.joinToString(prefix = "/", separator = "/")
        }
        return builder
    }
}
