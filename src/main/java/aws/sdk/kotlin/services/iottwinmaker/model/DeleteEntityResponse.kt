/*
 * Holds the reply to an entity delete, whose one member, state, is required: build throws
 * IllegalArgumentException if state is still null.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * What the service answers to DeleteEntity.
 */
public class DeleteEntityResponse private constructor(builder: Builder) {
    /**
     * The state of the entity.
     */
    public val state: State = requireNotNull(builder.state) { "A non-null value must be provided for state" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteEntityResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var state: State? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteEntityResponse = DeleteEntityResponse(this)

        /**
         * Turns a missing state into State.SdkUnknown("no value provided"), so a Builder run
         * through this before build always yields an object.
         */
        internal fun correctErrors(): Builder {
            if (state == null) { state = State.SdkUnknown("no value provided") }
            return this
        }
    }
}
