/*
 * Turns an UpdateSceneRequest into an HTTP PUT request: the two ids go into the URL path, and the
 * remaining fields are written as a JSON body by serializeUpdateSceneOperationBody.
 */
package aws.sdk.kotlin.services.iottwinmaker.transform

import aws.sdk.kotlin.services.iottwinmaker.model.UpdateSceneRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Serializer for UpdateSceneOperation whose payload is a JSON document
 */
class UpdateSceneOperationSerializer: HttpSerialize<UpdateSceneRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateSceneRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.PUT

        url {
            // Each id goes through toString and encodeLabel before joining, so workspace "w1" and
            // scene "s1" give "/workspaces/w1/scenes/s1", with the leading slash coming from the
            // prefix argument.
            path = listOf("workspaces", input.workspaceId.toString().encodeLabel(), "scenes", input.sceneId.toString().encodeLabel()).joinToString(separator = "/", prefix = "/")
        }
        val payload = serializeUpdateSceneOperationBody(context, input)
        // The body always wraps the returned bytes, even when no optional field of the request was
        // set.
        body = ByteArrayContent(payload)

        // default Content-Type to application/json unless explicitly set
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/json")
        }
    }
}
