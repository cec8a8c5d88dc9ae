/*
 * Produces the DeleteWorkspace result, sending non-success statuses to the error handler and
 * otherwise building a response without reading any body.
 */
package aws.sdk.kotlin.services.iottwinmaker.transform

import aws.sdk.kotlin.services.iottwinmaker.model.DeleteWorkspaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteWorkspaceOperationDeserializer : HttpDeserialize<DeleteWorkspaceResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteWorkspaceResponse {
        // Any status outside the success range leaves through the error path before a builder is
        // made.
        if (!call.response.status.isSuccess()) throwDeleteWorkspaceError(context, call)

        val builder = DeleteWorkspaceResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
