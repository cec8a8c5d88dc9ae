/*
 * Turns the HTTP reply to a ListTagsForResource call into a ListTagsForResourceResponse. A
 * non-success status is handed to throwListTagsForResourceError. Otherwise any payload is read
 * into a builder by deserializeListTagsForResourceOperationBody. correctErrors is then called on
 * the builder, and it is built.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ListTagsForResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListTagsForResourceOperationDeserializer : HttpDeserializer.NonStreaming<ListTagsForResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListTagsForResourceResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwListTagsForResourceError(context, call, payload)

        val builder = ListTagsForResourceResponse.Builder()
        // With a null payload no body fields are read, but the response is still built.
        if (payload != null) deserializeListTagsForResourceOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
