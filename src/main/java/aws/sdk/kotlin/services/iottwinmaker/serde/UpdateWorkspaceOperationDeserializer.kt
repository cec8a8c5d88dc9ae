/*
 * Turns the HTTP response of a workspace update into an UpdateWorkspaceResponse. A non-success
 * status is handed to throwUpdateWorkspaceError, which always throws. Otherwise the JSON body, if
 * there is one, is read into a builder that is then built.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.UpdateWorkspaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateWorkspaceOperationDeserializer : HttpDeserializer.NonStreaming<UpdateWorkspaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateWorkspaceResponse {
        if (!call.response.status.isSuccess()) throwUpdateWorkspaceError(context, call, payload)
        val builder = UpdateWorkspaceResponse.Builder()
        if (payload != null) {
            deserializeUpdateWorkspaceOperationBody(builder, payload)
        }
        // Runs whether or not a payload was parsed, and always before build.
        builder.correctErrors()
        return builder.build()
    }
}
