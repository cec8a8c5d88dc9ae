package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateSceneRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateSceneOperationSerializer : HttpSerialize<CreateSceneRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateSceneRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // workspaceId is label-encoded so that characters such as "/" in it cannot add path
            // segments.
            path = "/workspaces/${input.workspaceId.toString().encodeLabel()}/scenes"
        }
        val payload = serializeCreateSceneOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type already on the request and only adds application/json
        // when none is set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
