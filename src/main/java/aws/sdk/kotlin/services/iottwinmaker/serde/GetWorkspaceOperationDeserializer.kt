/*
 * Turns the HTTP reply of the GetWorkspace call into a GetWorkspaceResponse. A non-success status
 * goes to the error path, which throws; otherwise the buffered JSON body, when present, fills a
 * builder that is then built.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.GetWorkspaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetWorkspaceOperationDeserializer : HttpDeserializer.NonStreaming<GetWorkspaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetWorkspaceResponse {
        val response = call.response
        // throwGetWorkspaceError returns Nothing, so the builder below is reached only on a
        // success status.
        if (!response.status.isSuccess()) {
            throwGetWorkspaceError(context, call, payload)
        }

        val builder = GetWorkspaceResponse.Builder()
        if (payload != null) {
            deserializeGetWorkspaceOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
