/*
 * Builds the HTTP request for UpdateWorkspace as a PUT to the workspace's path. The JSON body
 * comes from serializeUpdateWorkspaceOperationBody, and a JSON content type is added by default.
 */
package aws.sdk.kotlin.services.iottwinmaker.transform

import aws.sdk.kotlin.services.iottwinmaker.model.UpdateWorkspaceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateWorkspaceOperationSerializer : HttpSerialize<UpdateWorkspaceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateWorkspaceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // The workspace id is label-encoded so that characters such as '/' in it stay within a
            // single path segment.
            path = "/workspaces/${input.workspaceId.toString().encodeLabel()}"

        }
        builder.body = ByteArrayContent(serializeUpdateWorkspaceOperationBody(context, input))

        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already set and adds application/json only when
            // none is present.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
