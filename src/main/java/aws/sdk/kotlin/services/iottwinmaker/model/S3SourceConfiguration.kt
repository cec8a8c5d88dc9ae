/*
 * Holds the single S3 location that metadata is read from. The location must be non-null at
 * construction. Because invoke goes straight to build, skipping correctErrors, an unset location
 * throws IllegalArgumentException there.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * An S3 location that metadata is read from.
 */
public class S3SourceConfiguration private constructor(builder: Builder) {
    /**
     * The S3 location.
     */
    public val location: String = requireNotNull(builder.location) { "A non-null value must be provided for location" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): S3SourceConfiguration = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var location: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): S3SourceConfiguration = S3SourceConfiguration(this)

        internal fun correctErrors(): Builder {
            // A missing location becomes an empty string, so requireNotNull in the constructor
            // does not throw.
            if (location == null) { location = "" }
            return this
        }
    }
}
