/*
 * Maps a DeleteEntity HTTP call to a DeleteEntityResponse. A non-success status goes to
 * throwDeleteEntityError, which never returns, while a success body, if present, is parsed into
 * the builder.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.DeleteEntityResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteEntityOperationDeserializer : HttpDeserializer.NonStreaming<DeleteEntityResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteEntityResponse {
        if (!call.response.status.isSuccess()) throwDeleteEntityError(context, call, payload)
        return DeleteEntityResponse.Builder()
            .apply {
                 // A null payload leaves the builder unset, and correctErrors runs before build in
                 // both cases.
                 if (payload != null) deserializeDeleteEntityOperationBody(this, payload)
                 correctErrors()
            }
            .build()
    }
}
