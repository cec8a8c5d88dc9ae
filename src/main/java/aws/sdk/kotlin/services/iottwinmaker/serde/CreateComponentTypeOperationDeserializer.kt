/*
 * Turns a CreateComponentType HTTP response into a CreateComponentTypeResponse, parsing the JSON
 * body only when the status is a success.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateComponentTypeResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateComponentTypeOperationDeserializer : HttpDeserializer.NonStreaming<CreateComponentTypeResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateComponentTypeResponse {
        val response = call.response
        // throwCreateComponentTypeError returns Nothing, so for an error status control never
        // reaches the builder.
        if (!response.status.isSuccess()) throwCreateComponentTypeError(context, call, payload)

        val builder = CreateComponentTypeResponse.Builder()
        // With a null payload the response is built with all fields left unset.
        if (payload != null) deserializeCreateComponentTypeOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
