/*
 * Signals a query that did not finish in time. The Builder holds only an optional message, which
 * build hands to the IotTwinMakerException constructor. There is no companion invoke, so instances
 * come from the internal build.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The query did not finish in time.
 */
public class QueryTimeoutException private constructor(builder: Builder) : IotTwinMakerException(builder.message) {
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): QueryTimeoutException = QueryTimeoutException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
