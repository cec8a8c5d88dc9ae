package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * An asset store as a source of metadata. It has no settings of its own.
 */
public class IotSiteWiseSourceConfiguration private constructor(@Suppress("UNUSED_PARAMETER") builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): IotSiteWiseSourceConfiguration = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        /**
         * Never throws; the builder carries no settings, so nothing is read from it.
         */
        @PublishedApi
        internal fun build(): IotSiteWiseSourceConfiguration = IotSiteWiseSourceConfiguration(this)

        /**
         * Nothing to fill in; returns the builder as is.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
