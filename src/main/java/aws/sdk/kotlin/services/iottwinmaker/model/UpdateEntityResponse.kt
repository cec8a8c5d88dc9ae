/*
 * Holds the two required values the service returns after an entity update. The companion invoke
 * runs a block on a fresh Builder and then calls build, which passes the builder to the private
 * constructor. There, requireNotNull throws IllegalArgumentException if state or updateDateTime is
 * still null. correctErrors, run on the builder before build, fills both nulls so that build
 * cannot throw.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * What the service answers to UpdateEntity.
 */
public class UpdateEntityResponse private constructor(builder: Builder) {
    /**
     * The state of the entity.
     */
    public val state: State = requireNotNull(builder.state) { "A non-null value must be provided for state" }
    /**
     * The date and time when the entity was updated.
     */
    public val updateDateTime: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.updateDateTime) { "A non-null value must be provided for updateDateTime" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateEntityResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var state: State? = null
        public var updateDateTime: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateEntityResponse = UpdateEntityResponse(this)

        internal fun correctErrors(): Builder {
            // A missing state becomes State.SdkUnknown holding that message, so a caller sees an
            // unrecognised state rather than an exception.
            if (state == null) { state = State.SdkUnknown("no value provided") }
            // A missing time becomes the instant at epoch second 0.
            if (updateDateTime == null) { updateDateTime = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0) }
            return this
        }
    }
}
