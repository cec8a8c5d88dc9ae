/*
 * Turns the HTTP response of the list-entities call into either a ListEntitiesResponse or a thrown
 * error.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ListEntitiesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListEntitiesOperationDeserializer : HttpDeserializer.NonStreaming<ListEntitiesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListEntitiesResponse {
        // throwListEntitiesError never returns, so the builder code below runs only for successful
        // statuses.
        if (!call.response.status.isSuccess()) {
            throwListEntitiesError(context, call, payload)
        }
        val builder = ListEntitiesResponse.Builder()
        // A null payload leaves the builder unfilled, but correctErrors still runs before build.
        payload
            ?.let { deserializeListEntitiesOperationBody(builder, it) }
        return builder.apply { correctErrors() }.build()
    }
}
