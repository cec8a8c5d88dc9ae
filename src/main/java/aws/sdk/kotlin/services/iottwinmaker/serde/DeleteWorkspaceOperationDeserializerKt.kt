/*
 * Handles failed delete-workspace replies. The error headers and body are parsed into a code and a
 * message, the code selects an exception deserializer, and the chosen exception gets response
 * metadata before it is thrown. The reader for a successful body does nothing.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.DeleteWorkspaceResponse
import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Always throws: the error code picks a typed exception, and any other code becomes an
 * IotTwinMakerException with the service's message.
 */
internal fun throwDeleteWorkspaceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Attaches the payload that was already read to a copy of the response, so the exception
    // deserializers and the metadata both get those bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the headers or body cannot be parsed as an error, a generic IotTwinMakerException is
    // thrown instead, with the parse failure as its cause and null error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw IotTwinMakerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Matching on the code string is exact. For example, ConflictException uses
    // ConflictExceptionDeserializer, while a code that is not listed falls to the else branch.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotTwinMakerException(errorDetails.message)
    }
    // Metadata is attached after the branch is chosen, so every outcome carries the response and
    // the parsed error details, including the fallback.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * DeleteWorkspaceResponse has no members, so nothing in the body is read.
 */
internal fun deserializeDeleteWorkspaceOperationBody(builder: DeleteWorkspaceResponse.Builder, payload: ByteArray) {
}
