/*
 * Turns an HTTP error response into a ResourceNotFoundException and hands the body parsing to
 * deserializeResourceNotFoundExceptionError.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * As a non-streaming HTTP deserializer, it receives the whole body at once as a byte array.
 */
internal class ResourceNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceNotFoundException {
        val builder = ResourceNotFoundException.Builder()
        // A null payload means no body, and the exception is built with no message.
        if (payload != null) {
            // The helper fills this same builder in place, which is why nothing is returned from
            // it.
            deserializeResourceNotFoundExceptionError(builder, payload)
        }
        return builder.correctErrors().build()
    }
}
