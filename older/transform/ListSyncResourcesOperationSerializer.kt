/*
 * Builds the HTTP request for ListSyncResources: a POST whose path holds the encoded workspace and
 * sync source, with a JSON body made by serializeListSyncResourcesOperationBody.
 */
package aws.sdk.kotlin.services.iottwinmaker.transform

import aws.sdk.kotlin.services.iottwinmaker.model.ListSyncResourcesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListSyncResourcesOperationSerializer : HttpSerialize<ListSyncResourcesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListSyncResourcesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
    
        builder.method = HttpMethod.POST
    
        builder.url {
            // Each label is escaped with encodeLabel, and the "/" prefix makes the path absolute,
            // e.g. /workspaces/w1/sync-jobs/s1/resources-list.
            path = listOf("workspaces", input.workspaceId.toString().encodeLabel(), "sync-jobs", input.syncSource.toString().encodeLabel(), "resources-list").joinToString("/", "/")
        }
        
        val payload = serializeListSyncResourcesOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type that is already set. It adds the JSON type only for a
        // non-empty body.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}
