/*
 * Builds the HTTP request for creating a metadata transfer job: a POST to a fixed path, with a
 * JSON body from serializeCreateMetadataTransferJobOperationBody. The request carries a JSON
 * Content-Type when the body is not empty.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateMetadataTransferJobRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateMetadataTransferJobOperationSerializer: HttpSerializer.NonStreaming<CreateMetadataTransferJobRequest> {
    override fun serialize(context: ExecutionContext, input: CreateMetadataTransferJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path has no placeholders, so every input field travels in the body.
            path.encoded = "/metadata-transfer-jobs"
        }
        builder.body = serializeCreateMetadataTransferJobOperationBody(context, input).let { HttpBody.fromBytes(it) }
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type header already on the builder.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
