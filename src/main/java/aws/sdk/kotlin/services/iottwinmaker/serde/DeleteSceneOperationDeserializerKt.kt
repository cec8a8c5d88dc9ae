/*
 * Turns a failed DeleteScene HTTP response into a thrown exception and never returns normally. The
 * restJson1 error body and headers are parsed for an error code. That code picks a per-error
 * exception deserializer. An unknown code instead gives a generic IotTwinMakerException carrying
 * the parsed message.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

@PublishedApi
internal fun throwDeleteSceneError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rewrapped with the payload bytes already read, and the copied call carries
    // it, so the per-code deserializers and the metadata step get a response holding that body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails: ErrorDetails
    try {
        // If the error body cannot be parsed, the failure becomes the cause of a generic
        // exception, and metadata is attached with no ErrorDetails.
        errorDetails = RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = IotTwinMakerException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }

    // A null or unrecognised code falls to the else branch.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotTwinMakerException(errorDetails.message)
    }
    // Error metadata is attached whichever branch built the exception, just before it is thrown.
    throw ex.also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
}
