package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The base of every error the service returns. An error code with no typed exception of its own
 * arrives as this class.
 */
public open class IotTwinMakerException : aws.smithy.kotlin.runtime.ServiceException {
    /**
     * Both message and cause may be null; they are passed unchanged to ServiceException.
     */
    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
