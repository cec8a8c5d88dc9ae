/*
 * Holds an entity's optional error details and state as an immutable value that is built through a
 * DSL builder. Callers pass a lambda to the companion invoke, which configures a fresh Builder and
 * then calls build. copy does the same, except its Builder starts from the current values, so only
 * the fields the lambda sets change. Equality, hashing and toString all cover both fields.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The current status of the entity.
 */
public class Status private constructor(builder: Builder) {
    /**
     * The error message.
     */
    public val error: ErrorDetails? = builder.error

    /**
     * The current state of the entity.
     */
    public val state: State? = builder.state

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Status = Builder().apply(block).build()
    }
    
    override fun toString(): String = buildString {
        append("Status(")
        append("error=$error,")
        append("state=$state")
        append(")")
    }

    override fun hashCode(): Int {
        var result = error?.hashCode() ?: 0
        // Null fields count as 0, so a Status with neither field set hashes to 0, and one with
        // only a state hashes to that state's hash.
        result = 31 * result + (state?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Status

        if (error != other.error) return false
        if (state != other.state) return false

        return true
    }

    /**
     * Because the block defaults to empty, copy() with no argument returns a separate instance
     * that is equal to this one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Status = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The error message.
         */
        public var error: ErrorDetails? = null

        /**
         * The current state of the entity.
         */
        public var state: State? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Status) : this() {
            this.error = x.error
            this.state = x.state
        }

        @PublishedApi
        internal fun build(): Status = Status(this)

        /**
         * The error message.
         */
        public fun error(block: ErrorDetails.Builder.() -> kotlin.Unit) {
            // Builds a new ErrorDetails from the nested lambda and replaces any error set earlier.
            this.error = ErrorDetails.invoke(block)
        }

        // Makes no changes and returns the same builder.
        internal fun correctErrors(): Builder {

            return this
        }
    }
}
