/*
 * Builds the ThrottlingException for a reply whose error code names it: a fresh builder is filled
 * from the body by deserializeThrottlingExceptionError when there is one, and then built.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ThrottlingException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ThrottlingExceptionDeserializer : HttpDeserializer.NonStreaming<ThrottlingException> {
    /**
     * Context and call are not read here; only the payload affects the result.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ThrottlingException {
        val builder = ThrottlingException.Builder()
        // A null payload means no body, and the exception is built with no message.
        if (payload != null) {
            deserializeThrottlingExceptionError(builder, payload)
        }
        return builder.correctErrors().build()
    }
}
