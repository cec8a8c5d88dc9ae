/*
 * Turns the HTTP reply to a create-metadata-transfer-job call into a
 * CreateMetadataTransferJobResponse, and sends any non-success status to the error thrower first.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateMetadataTransferJobResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateMetadataTransferJobOperationDeserializer : HttpDeserializer.NonStreaming<CreateMetadataTransferJobResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateMetadataTransferJobResponse {
        // throwCreateMetadataTransferJobError returns Nothing, so a reply with a failed status
        // never reaches the builder.
        if (!call.response.status.isSuccess()) throwCreateMetadataTransferJobError(context, call, payload)
        val builder = CreateMetadataTransferJobResponse.Builder()
        // A null payload skips body parsing, so the builder keeps its defaults when correctErrors
        // runs.
        payload?.let { deserializeCreateMetadataTransferJobOperationBody(builder, it) }
        return builder.correctErrors().build()
    }
}
