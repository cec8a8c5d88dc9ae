/*
 * Error for a denied caller: it holds only an optional message, passed up to
 * IotTwinMakerException.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The caller is not allowed to perform the action.
 */
public class AccessDeniedException private constructor(builder: Builder) : IotTwinMakerException(builder.message) {
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AccessDeniedException = AccessDeniedException(this)

        /**
         * Nothing to default, since message may stay null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
