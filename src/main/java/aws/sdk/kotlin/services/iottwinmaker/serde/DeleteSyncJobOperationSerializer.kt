/*
 * Builds the HTTP request for DeleteSyncJob. It is a DELETE with no body whose path has four
 * already-encoded segments: workspaces, workspaceId, sync-jobs and syncSource.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.DeleteSyncJobRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DeleteSyncJobOperationSerializer : HttpSerializer.NonStreaming<DeleteSyncJobRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteSyncJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.path.encode("workspaces"))
                // The literals use path encoding and both inputs use label encoding. For example,
                // workspaceId "ws1" and syncSource "src" give /workspaces/ws1/sync-jobs/src.
                add(PercentEncoding.smithyLabel.encode(input.workspaceId))
                add(PercentEncoding.path.encode("sync-jobs"))
                // The sync job is addressed by its syncSource, not by a job id.
                add(PercentEncoding.smithyLabel.encode(input.syncSource))
            }
        }
        return builder
    }
}
