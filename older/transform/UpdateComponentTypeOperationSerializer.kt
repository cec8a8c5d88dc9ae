/*
 * Builds the HTTP PUT request for UpdateComponentType. Both identifiers go into the URL path as
 * encoded labels, the body comes from serializeUpdateComponentTypeOperationBody, and a JSON
 * content type is added only when no Content-Type header is already set.
 */
package aws.sdk.kotlin.services.iottwinmaker.transform

import aws.sdk.kotlin.services.iottwinmaker.model.UpdateComponentTypeRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UpdateComponentTypeOperationSerializer : HttpSerialize<UpdateComponentTypeRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateComponentTypeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // For workspaceId "ws1" and componentTypeId "ct1" the path becomes
            // "/workspaces/ws1/component-types/ct1"; encodeLabel escapes characters that would
            // otherwise split or alter a path segment.
            val segments = buildList {
                add("workspaces")
                add(input.workspaceId.toString().encodeLabel())
                add("component-types")
                add(input.componentTypeId.toString().encodeLabel())
            }
            path = "/${segments.joinToString("/")}"
        }
        val payload = serializeUpdateComponentTypeOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves any Content-Type header that is already present untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
