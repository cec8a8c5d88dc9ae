/*
 * Turns the HTTP reply of a delete-component-type call into a DeleteComponentTypeResponse, or
 * throws the mapped service error when the status is not successful.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.DeleteComponentTypeResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteComponentTypeOperationDeserializer : HttpDeserializer.NonStreaming<DeleteComponentTypeResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteComponentTypeResponse {
        // The error thrower never returns, so only a successful reply reaches the builder below.
        if (!call.response.status.isSuccess()) throwDeleteComponentTypeError(context, call, payload)
        val builder = DeleteComponentTypeResponse.Builder()
        payload?.let { deserializeDeleteComponentTypeOperationBody(builder, it) }
        return builder.correctErrors().build()
    }
}
