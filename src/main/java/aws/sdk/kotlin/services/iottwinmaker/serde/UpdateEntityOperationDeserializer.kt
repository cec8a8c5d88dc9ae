/*
 * Turns an UpdateEntity HTTP reply into an UpdateEntityResponse, or throws when the status is not
 * a success. The body goes to deserializeUpdateEntityOperationBody, which fills the builder before
 * it is built.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.UpdateEntityResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateEntityOperationDeserializer : HttpDeserializer.NonStreaming<UpdateEntityResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateEntityResponse {
        // throwUpdateEntityError returns Nothing, so the lines after this run only for success
        // statuses.
        if (!call.response.status.isSuccess()) throwUpdateEntityError(context, call, payload)
        val builder = UpdateEntityResponse.Builder()
        // With no payload the members stay unset, and correctErrors fills them with placeholders.
        payload?.let { deserializeUpdateEntityOperationBody(builder, it) }
        return builder.correctErrors().build()
    }
}
