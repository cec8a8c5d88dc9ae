/*
 * Turns an HTTP error reply into a ConflictException. The builder starts empty, and
 * deserializeConflictExceptionError parses the raw body when one is present. correctErrors runs
 * before build. The context and call parameters are unused.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ConflictException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ConflictExceptionDeserializer : HttpDeserializer.NonStreaming<ConflictException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConflictException {
        val builder = ConflictException.Builder()
        // A null payload means no body, and the exception is built with no message.
        if (payload != null) {
            deserializeConflictExceptionError(builder, payload)
        }
        return builder.correctErrors().build()
    }
}
