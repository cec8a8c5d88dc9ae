/*
 * Builds the HTTP request for deleting a sync job, a DELETE with no body whose path carries the
 * workspace id and sync source as encoded labels.
 */
package aws.sdk.kotlin.services.iottwinmaker.transform

import aws.sdk.kotlin.services.iottwinmaker.model.DeleteSyncJobRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteSyncJobOperationSerializer : HttpSerialize<DeleteSyncJobRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteSyncJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // Each label is encoded on its own, so for workspaceId ws1 and syncSource src the path
            // becomes /workspaces/ws1/sync-jobs/src.
            val segments = listOf("workspaces", "${input.workspaceId}".encodeLabel(), "sync-jobs", "${input.syncSource}".encodeLabel())
            path = segments.joinToString(separator = "/", prefix = "/")    }
        return builder
    }
}
