/*
 * Pairs one DataValue with its time, and both members are required. invoke calls build without
 * correctErrors first, so leaving either member null makes the constructor's requireNotNull throw
 * IllegalArgumentException. Only correctErrors fills them in.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A value of a property at one time.
 */
public class PropertyValue private constructor(builder: Builder) {
    /**
     * The time of the value.
     */
    public val timestamp: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.timestamp) { "A non-null value must be provided for timestamp" }
    /**
     * The value.
     */
    public val value: DataValue = requireNotNull(builder.value) { "A non-null value must be provided for value" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PropertyValue = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var timestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var value: DataValue? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PropertyValue = PropertyValue(this)

        internal fun correctErrors(): Builder {
            // A missing time becomes the Unix epoch, zero seconds, so the constructor's non-null
            // check passes.
            if (timestamp == null) { timestamp = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0) }
            // A missing value becomes a DataValue built with no members set.
            if (value == null) { value = DataValue.Builder().build() }
            return this
        }
    }
}
