/*
 * Turns an HTTP error reply into an AccessDeniedException. deserialize starts with an empty
 * builder and lets deserializeAccessDeniedExceptionError set its message from the body when a body
 * exists. It then runs correctErrors and build. The context and call parameters are not read.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.AccessDeniedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AccessDeniedExceptionDeserializer : HttpDeserializer.NonStreaming<AccessDeniedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AccessDeniedException {
        val builder = AccessDeniedException.Builder()
        // A null payload means no body, and the exception is built with no message.
        if (payload != null) {
            deserializeAccessDeniedExceptionError(builder, payload)
        }
        return builder.correctErrors().build()
    }
}
