/*
 * Builds an InternalServerException from an error response body and returns it without throwing.
 * The JSON reading is delegated to deserializeInternalServerExceptionError, and the call's status
 * and headers are not read here.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.InternalServerException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class InternalServerExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServerException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServerException {
        val builder = InternalServerException.Builder()
        // A null payload means no body, and the exception is built with no message.
        if (payload != null) {
            deserializeInternalServerExceptionError(builder, payload)
        }
        // The error-mapping functions that call this attach response metadata to the result and
        // then throw it.
        return builder.correctErrors().build()
    }
}
