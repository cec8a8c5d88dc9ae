/*
 * Builds the HTTP request for creating a component type: a POST whose path carries the workspace
 * and component type ids and whose body is the JSON from
 * serializeCreateComponentTypeOperationBody.
 */
package aws.sdk.kotlin.services.iottwinmaker.transform

import aws.sdk.kotlin.services.iottwinmaker.model.CreateComponentTypeRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateComponentTypeOperationSerializer : HttpSerialize<CreateComponentTypeRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateComponentTypeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
                // Each id is label-encoded so its characters cannot add path segments; for
                // workspaceId "ws1" and componentTypeId "ct1" the path is
                // "/workspaces/ws1/component-types/ct1".
                path = listOf("workspaces", "${input.workspaceId}".encodeLabel(), "component-types", "${input.componentTypeId}".encodeLabel()).joinToString(prefix = "/", separator = "/")
            }
        val payload = serializeCreateComponentTypeOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
                // setMissing adds the JSON content type only when no Content-Type header is
                // already set.
                builder.headers.setMissing("Content-Type", "application/json")
            }
        return builder
    }

}
