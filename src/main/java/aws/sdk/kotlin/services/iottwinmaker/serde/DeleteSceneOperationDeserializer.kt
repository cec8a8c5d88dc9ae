/*
 * Maps a DeleteScene HTTP call to a DeleteSceneResponse. A non-success status is handed to
 * throwDeleteSceneError, which never returns.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.DeleteSceneResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteSceneOperationDeserializer : HttpDeserializer.NonStreaming<DeleteSceneResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteSceneResponse {
        if (!call.response.status.isSuccess()) throwDeleteSceneError(context, call, payload)
        // The success payload is never read, so no fields come from the body; only correctErrors
        // runs before build.
        return DeleteSceneResponse.Builder()
            .apply {
                 correctErrors()
            }
            .build()
    }
}
