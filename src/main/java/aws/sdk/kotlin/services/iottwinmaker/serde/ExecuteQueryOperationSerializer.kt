/*
 * Builds the HTTP request for ExecuteQuery: a POST to the fixed path /queries/execution. Its body
 * is the bytes returned by serializeExecuteQueryOperationBody for the input.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ExecuteQueryRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ExecuteQueryOperationSerializer : HttpSerializer.NonStreaming<ExecuteQueryRequest> {
    override fun serialize(context: ExecutionContext, input: ExecuteQueryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/queries/execution"
        val payload = serializeExecuteQueryOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // A JSON Content-Type is added only when the body is not Empty.
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the request unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        
        return builder
    }
}
