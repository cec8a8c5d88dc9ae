// Stands in for the runtime that the generated code imports: attaching an error reply to its exception.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

/**
 * Records [response] and the code in [errorDetails] on [exception] when it is a ServiceException;
 * anything else is left as it is.
 */
public fun setAseErrorMetadata(exception: Any, response: HttpResponse, errorDetails: ErrorDetails?) {
    if (exception is ServiceException) {
        exception.response = response
        exception.errorCode = errorDetails?.code
    }
}

/**
 * The same as setAseErrorMetadata(this, response, errorDetails).
 */
public fun Throwable.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails? = null) {
    setAseErrorMetadata(this, response, errorDetails)
}

/**
 * A copy of this response whose body holds [payload], the bytes already read from it.
 */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, HttpBody.fromBytes(payload))
