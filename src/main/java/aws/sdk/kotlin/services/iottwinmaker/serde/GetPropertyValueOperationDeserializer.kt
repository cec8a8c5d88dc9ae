/*
 * Turns a GetPropertyValue HTTP reply into a GetPropertyValueResponse: a non-success status goes
 * to the error handler, and otherwise a builder is filled from the payload.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.GetPropertyValueResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetPropertyValueOperationDeserializer : HttpDeserializer.NonStreaming<GetPropertyValueResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetPropertyValueResponse {
        val response = call.response

        if (!response.status.isSuccess()) {
            throwGetPropertyValueError(context, call, payload)
        }

        val builder = GetPropertyValueResponse.Builder()

        // A null payload leaves the builder empty, and correctErrors runs either way before build.
        if (payload != null) {
            deserializeGetPropertyValueOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
