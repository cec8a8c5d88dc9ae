/*
 * Holds the single S3 location that metadata is written to. The location is required. Built
 * through invoke with none set, the constructor's requireNotNull throws IllegalArgumentException,
 * since build does not run correctErrors first.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * An S3 location that metadata is written to.
 */
public class S3DestinationConfiguration private constructor(builder: Builder) {
    /**
     * The S3 location.
     */
    public val location: String = requireNotNull(builder.location) { "A non-null value must be provided for location" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): S3DestinationConfiguration = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var location: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): S3DestinationConfiguration = S3DestinationConfiguration(this)

        internal fun correctErrors(): Builder {
            // Filling a missing location with an empty string lets the constructor's non-null
            // check pass.
            if (location == null) { location = "" }
            return this
        }
    }
}
