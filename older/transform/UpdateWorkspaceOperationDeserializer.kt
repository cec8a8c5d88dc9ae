/*
 * Turns the HTTP reply to an UpdateWorkspace call into an UpdateWorkspaceResponse. Failed statuses
 * go to throwUpdateWorkspaceError, and successful bodies are read in full and parsed into a
 * builder.
 */
package aws.sdk.kotlin.services.iottwinmaker.transform

import aws.sdk.kotlin.services.iottwinmaker.model.UpdateWorkspaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateWorkspaceOperationDeserializer : HttpDeserialize<UpdateWorkspaceResponse> {
     override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateWorkspaceResponse {
        // throwUpdateWorkspaceError returns Nothing, so a non-success status never reaches the
        // body parsing below.
        if (!call.response.status.isSuccess()) {
            throwUpdateWorkspaceError(context, call)
        }

        val builder = UpdateWorkspaceResponse.Builder()
        val payload = call.response.body.readAll()
        // When there is no body, nothing is parsed and the builder is built as it stands.
        if (payload != null) {
            deserializeUpdateWorkspaceOperationBody(builder, payload)
        }
        `builder`.correctErrors()
        return `builder`.build()
    }
}
