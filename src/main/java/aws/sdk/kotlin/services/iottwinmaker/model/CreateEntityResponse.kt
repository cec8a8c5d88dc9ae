/*
 * Holds the reply to an entity create as an immutable object whose four members are copied from a
 * mutable Builder when build runs. Callers fill the Builder inside the companion's invoke block.
 * The constructor then checks each member with requireNotNull, so any member left null throws
 * IllegalArgumentException. Running correctErrors on the Builder before build swaps each null for
 * an empty string, epoch time 0 or an SdkUnknown state, so construction succeeds.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * What the service answers to CreateEntity.
 */
public class CreateEntityResponse private constructor(builder: Builder) {
    /**
     * The ARN of the entity.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    /**
     * The date and time when the entity was created.
     */
    public val creationDateTime: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.creationDateTime) { "A non-null value must be provided for creationDateTime" }
    /**
     * The ID the service gave the entity.
     */
    public val entityId: String = requireNotNull(builder.entityId) { "A non-null value must be provided for entityId" }
    /**
     * The state of the entity.
     */
    public val state: State = requireNotNull(builder.state) { "A non-null value must be provided for state" }

    public companion object {
        /**
         * Builds in one call, e.g. CreateEntityResponse { arn = "a"; entityId = "e"; ... };
         * leaving out any of the four members makes build throw.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateEntityResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var arn: String? = null
        public var creationDateTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var entityId: String? = null
        public var state: State? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateEntityResponse = CreateEntityResponse(this)

        internal fun correctErrors(): Builder {
            if (arn == null) { arn = "" }
            // Sets a missing creation time to the instant at epoch second 0, so the constructor's
            // required check passes.
            if (creationDateTime == null) { creationDateTime = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0) }
            if (entityId == null) { entityId = "" }
            // A missing state becomes State.SdkUnknown with the text "no value provided" rather
            // than null, because state is non-null in the built object.
            if (state == null) { state = State.SdkUnknown("no value provided") }
            return this
        }
    }
}
