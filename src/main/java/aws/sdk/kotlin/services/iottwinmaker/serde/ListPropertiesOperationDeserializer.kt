/*
 * Maps the HTTP response of ListProperties to a ListPropertiesResponse. A non-success status goes
 * to throwListPropertiesError, which never returns. Otherwise the body, if any, fills a builder.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ListPropertiesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListPropertiesOperationDeserializer : HttpDeserializer.NonStreaming<ListPropertiesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListPropertiesResponse {
        // This check must come before body parsing, since an error body doesn't have the list
        // shape.
        if (!call.response.status.isSuccess()) throwListPropertiesError(context, call, payload)
        val builder = ListPropertiesResponse.Builder()
        // A null payload gives a response with no members set.
        payload?.let { deserializeListPropertiesOperationBody(builder, it) }
        return builder.correctErrors().build()
    }
}
