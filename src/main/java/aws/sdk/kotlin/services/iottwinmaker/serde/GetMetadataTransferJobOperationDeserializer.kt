/*
 * Turns an HTTP call for GetMetadataTransferJob into its response. A non-success status goes to
 * the error thrower, which returns Nothing. Otherwise the JSON body, if present, fills a fresh
 * builder.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.GetMetadataTransferJobResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetMetadataTransferJobOperationDeserializer : HttpDeserializer.NonStreaming<GetMetadataTransferJobResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetMetadataTransferJobResponse {
        if (!call.response.status.isSuccess()) throwGetMetadataTransferJobError(context, call, payload)
        val builder = GetMetadataTransferJobResponse.Builder()
        // With no payload the builder keeps its defaults, so an empty body still yields a response
        // object.
        if (payload != null) deserializeGetMetadataTransferJobOperationBody(builder, payload)
        return builder.correctErrors().build()
    }
}
