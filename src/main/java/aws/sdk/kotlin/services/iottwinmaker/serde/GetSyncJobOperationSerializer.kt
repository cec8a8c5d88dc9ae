package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.GetSyncJobRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetSyncJobOperationSerializer : HttpSerialize<GetSyncJobRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetSyncJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            // The label is encoded so a "/" inside syncSource stays within one segment and does
            // not split the path.
            val segmentComponents = listOf<String>("sync-jobs", input.syncSource.toString().encodeLabel())
            path = segmentComponents.joinToString(separator = "/", prefix = "/")
            parameters {
                // The workspace query parameter is sent only when workspaceId is non-null.
                input.workspaceId?.let { append("workspace", it) }
            }
        }

        return builder
    }
}
