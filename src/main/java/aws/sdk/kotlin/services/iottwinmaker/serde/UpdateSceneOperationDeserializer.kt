/*
 * Turns an UpdateScene HTTP reply into an UpdateSceneResponse. Non-success statuses go to
 * throwUpdateSceneError, and a success body, when present, fills the builder through
 * deserializeUpdateSceneOperationBody.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.UpdateSceneResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateSceneOperationDeserializer : HttpDeserializer.NonStreaming<UpdateSceneResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateSceneResponse {
        // throwUpdateSceneError returns Nothing, so a non-success status never reaches the builder.
        if (!call.response.status.isSuccess()) throwUpdateSceneError(context, call, payload)
        val builder = UpdateSceneResponse.Builder()
        // A null payload skips parsing, so the response is built from an empty builder.
        payload?.let { deserializeUpdateSceneOperationBody(builder, it) }
        return builder.correctErrors().build()
    }
}
