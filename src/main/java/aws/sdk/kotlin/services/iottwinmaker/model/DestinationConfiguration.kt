/*
 * Says where a metadata transfer job writes, through one optional S3 destination member. Since
 * nothing is required, build does not fail on an empty Builder.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Where a metadata transfer job puts the metadata.
 */
public class DestinationConfiguration private constructor(builder: Builder) {
    /**
     * The S3 destination.
     */
    public val s3Configuration: S3DestinationConfiguration? = builder.s3Configuration

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DestinationConfiguration = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * Stays null unless set; correctErrors does not change it, so the built object then holds
         * null here too.
         */
        public var s3Configuration: S3DestinationConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DestinationConfiguration = DestinationConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
