/*
 * Reads a DeleteWorkspace HTTP response into a DeleteWorkspaceResponse. Any non-success status is
 * handed to throwDeleteWorkspaceError before a builder is created.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.DeleteWorkspaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteWorkspaceOperationDeserializer : HttpDeserializer.NonStreaming<DeleteWorkspaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteWorkspaceResponse {
        if (!call.response.status.isSuccess()) {
            throwDeleteWorkspaceError(context, call, payload)
        }

        val builder = DeleteWorkspaceResponse.Builder()
        // Body parsing runs only when a payload exists. Either way, correctErrors runs on the
        // builder before build.
        if (payload != null) {
            deserializeDeleteWorkspaceOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
