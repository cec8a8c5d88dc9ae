/*
 * Builds the GET request for GetMetadataTransferJob with no body or query parameters. Its path is
 * the fixed segment metadata-transfer-jobs followed by the encoded job id.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.GetMetadataTransferJobRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetMetadataTransferJobOperationSerializer : HttpSerializer.NonStreaming<GetMetadataTransferJobRequest> {
    override fun serialize(context: ExecutionContext, input: GetMetadataTransferJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // The id is a required path segment, so a null id fails here with IllegalArgumentException
        // before any request is built.
        require(input.metadataTransferJobId != null) { "metadataTransferJobId is bound to the URI and must not be null" }
        builder.url.path
            .encodedSegments {
                add(PercentEncoding.path.encode("metadata-transfer-jobs"))
                // Label encoding percent-escapes reserved characters, so an id like a/b stays a
                // single segment.
                add(PercentEncoding.smithyLabel.encode(input.metadataTransferJobId))
            }
        return builder
    }
}
