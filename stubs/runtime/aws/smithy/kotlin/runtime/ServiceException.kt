// Stands in for the runtime that the generated code imports: the base of every service exception.
package aws.smithy.kotlin.runtime

import aws.smithy.kotlin.runtime.http.HttpResponse

/**
 * An error the service answered with. The error code and the response are recorded by
 * setAseErrorMetadata when the reply is turned into this exception.
 */
public open class ServiceException : RuntimeException {
    public constructor() : super()
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)

    /**
     * The error code the service sent, or null when it sent none or the reply could not be read.
     */
    public var errorCode: String? = null
        internal set

    /**
     * The HTTP response the error came in.
     */
    public var response: HttpResponse? = null
        internal set
}
