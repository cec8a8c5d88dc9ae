/*
 * Builds the HTTP request for GetSyncJob: a GET whose path is sync-jobs followed by the syncSource
 * label. When workspaceId is set, it is sent as the workspace query parameter. No body is written.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.GetSyncJobRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class GetSyncJobOperationSerializer : HttpSerializer.NonStreaming<GetSyncJobRequest> {
    override fun serialize(context: ExecutionContext, input: GetSyncJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("sync-jobs"))
            // Percent-encoded with the label rules, unlike the fixed segment above.
            add(PercentEncoding.SmithyLabel.encode(input.syncSource))
        }
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            // A null workspaceId leaves the query string without a workspace parameter.
            input.workspaceId?.let { add("workspace", it) }
        }

        return builder
    }
}
