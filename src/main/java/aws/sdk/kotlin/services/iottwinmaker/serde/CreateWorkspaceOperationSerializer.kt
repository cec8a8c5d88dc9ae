/*
 * Builds the POST request for CreateWorkspace. The path is workspaces followed by the workspace
 * id, and the body comes from serializeCreateWorkspaceOperationBody. A JSON Content-Type is set
 * only when the body is non-empty.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateWorkspaceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreateWorkspaceOperationSerializer : HttpSerializer.NonStreaming<CreateWorkspaceRequest> {

	override fun serialize(context: ExecutionContext, input: CreateWorkspaceRequest): HttpRequestBuilder {
		val builder = HttpRequestBuilder()
		builder.method = HttpMethod.POST
		builder.url.path.encodedSegments {
			add(PercentEncoding.Path.encode("workspaces"))
			// The id is encoded with label rules so that its characters stay within a single path
			// segment.
			add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
		}
		val payload = serializeCreateWorkspaceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

		// setMissing keeps any Content-Type already present, and an empty body gets no
		// Content-Type header.
		if (builder.body !is HttpBody.Empty)
            builder.headers.setMissing("Content-Type", "application/json")

		return builder
	}
}
