/*
 * Maps the HTTP response of ListComponentTypes to a ListComponentTypesResponse. A non-success
 * status goes to throwListComponentTypesError, which never returns. Otherwise the body, if any,
 * fills a builder.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ListComponentTypesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListComponentTypesOperationDeserializer : HttpDeserializer.NonStreaming<ListComponentTypesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListComponentTypesResponse {
        // The status must be checked before the body is parsed, because error bodies carry error
        // fields and not the list shape.
        if (!call.response.status.isSuccess()) throwListComponentTypesError(context, call, payload)
        val builder = ListComponentTypesResponse.Builder()
        // A null payload gives a response with no members set.
        payload?.let { deserializeListComponentTypesOperationBody(builder, it) }
        return builder.correctErrors().build()
    }
}
