/*
 * Turns an HTTP error response into a ServiceQuotaExceededException. When a body is present its
 * JSON is parsed into the builder; otherwise the exception is built with no message. correctErrors
 * runs in either case.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ServiceQuotaExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ServiceQuotaExceededExceptionDeserializer : HttpDeserializer.NonStreaming<ServiceQuotaExceededException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ServiceQuotaExceededException {
        val builder = ServiceQuotaExceededException.Builder()
        if (payload != null) {
            deserializeServiceQuotaExceededExceptionError(builder, payload)
        }
        return builder.correctErrors().build()
    }
}
