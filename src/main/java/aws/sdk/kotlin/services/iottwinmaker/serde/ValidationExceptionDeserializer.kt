/*
 * Builds the ValidationException for a reply whose error code names it: a fresh builder is filled
 * from the body by deserializeValidationExceptionError and then built.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ValidationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ValidationExceptionDeserializer : HttpDeserializer.NonStreaming<ValidationException> {
    /**
     * Context and call go unused; only the payload affects the result.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ValidationException {
        val builder = ValidationException.Builder()
        // A null payload means no body, and the exception is built with no message.
        if (payload != null) {
            deserializeValidationExceptionError(builder, payload)
        }
        return builder.correctErrors().build()
    }
}
