/*
 * Turns the HTTP result of a CreateEntity call into a CreateEntityResponse. A failed status goes
 * to the error path, which always throws, and a successful body fills a response builder.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateEntityResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateEntityOperationDeserializer : HttpDeserializer.NonStreaming<CreateEntityResponse> {
    
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateEntityResponse {
        // throwCreateEntityError returns Nothing, so no code below runs for a failed status.
        if (!call.response.status.isSuccess()) throwCreateEntityError(context, call, payload)
        val builder = CreateEntityResponse.Builder()
        // A null payload leaves every field of the builder unset.
        payload?.let { deserializeCreateEntityOperationBody(builder, it) }
        return builder.correctErrors()
            .build()
    }
}
