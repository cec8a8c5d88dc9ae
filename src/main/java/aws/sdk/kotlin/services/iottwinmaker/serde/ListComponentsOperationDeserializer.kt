/*
 * Turns a ListComponents HTTP response into a ListComponentsResponse. A non-success status goes to
 * throwListComponentsError, which never returns. Otherwise the builder is filled from the payload,
 * correctErrors runs, and the response is built.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ListComponentsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListComponentsOperationDeserializer : HttpDeserializer.NonStreaming<ListComponentsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListComponentsResponse {
        if (!call.response.status.isSuccess()) {
            throwListComponentsError(context, call, payload)
        }
        val builder = ListComponentsResponse.Builder()
        // A null payload leaves every field of the builder unset before correctErrors and build.
        payload?.let { deserializeListComponentsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
