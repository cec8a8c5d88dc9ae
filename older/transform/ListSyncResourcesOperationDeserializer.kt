package aws.sdk.kotlin.services.iottwinmaker.transform

import aws.sdk.kotlin.services.iottwinmaker.model.ListSyncResourcesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListSyncResourcesOperationDeserializer : HttpDeserialize<ListSyncResourcesResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListSyncResourcesResponse {
        val response = call.response
        // Any non-2xx status goes to the error path, which always throws, so the code below only
        // ever parses a success body.
        if (!response.status.isSuccess()) throwListSyncResourcesError(context, call)
        
        val builder = ListSyncResourcesResponse.Builder()
        val payload = response.body.readAll()
        // A missing body leaves every response field unset instead of failing.
        if (payload != null) {
            deserializeListSyncResourcesOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
