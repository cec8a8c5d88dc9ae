/*
 * Reads a DeleteSyncJob HTTP response into a DeleteSyncJobResponse. A non-success status goes to
 * throwDeleteSyncJobError, whose Nothing return type means it only throws.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.DeleteSyncJobResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteSyncJobOperationDeserializer : HttpDeserializer.NonStreaming<DeleteSyncJobResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteSyncJobResponse {
        if (!call.response.status.isSuccess()) {
            throwDeleteSyncJobError(context, call, payload)
        }

        val builder = DeleteSyncJobResponse.Builder()
        // A null payload skips body parsing, so the builder keeps its defaults before
        // correctErrors and build.
        if (payload != null) {
            deserializeDeleteSyncJobOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
