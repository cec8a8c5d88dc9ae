/*
 * Turns a ListScenes HTTP response into a ListScenesResponse. Any non-success status goes to
 * throwListScenesError, which always throws. Otherwise the JSON body, when present, fills a
 * builder that is then corrected and built.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ListScenesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListScenesOperationDeserializer : HttpDeserializer.NonStreaming<ListScenesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListScenesResponse {
        if (!call.response.status.isSuccess()) throwListScenesError(context, call, payload)
        val builder = ListScenesResponse.Builder()
        if (payload != null) {
            deserializeListScenesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
