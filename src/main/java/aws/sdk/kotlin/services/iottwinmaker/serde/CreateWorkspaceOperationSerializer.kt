package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateWorkspaceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateWorkspaceOperationSerializer : HttpSerialize<CreateWorkspaceRequest> {

	override suspend fun serialize(context: ExecutionContext, input: CreateWorkspaceRequest): HttpRequestBuilder {
		val builder = HttpRequestBuilder()
		builder.method = HttpMethod.POST
		builder.url {
			// workspaceId is encoded as one label, so a "/" in it cannot add path segments.
			path = listOf("workspaces", "${input.workspaceId}".encodeLabel()).joinToString(separator = "/", prefix = "/")
		}
		val payload = serializeCreateWorkspaceOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

		if (builder.body !is HttpBody.Empty)
            // An existing Content-Type header is kept; this only fills it in when absent.
            builder.headers.setMissing("Content-Type", "application/json")

		return builder
	}
}
