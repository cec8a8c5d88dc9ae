package aws.sdk.kotlin.services.iottwinmaker.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The current state of the sync job.
 */
public class SyncJobStatus private constructor(builder: Builder) {
    /**
     * The error message that prevented the sync job from functioning.
     */
    public val error: ErrorDetails? = builder.error

    /**
     * The sync job's state.
     */
    public val state: SyncJobState? = builder.state

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): SyncJobStatus = Builder().apply(block).build()
    }
    
    override fun toString(): String = buildString {
        append("SyncJobStatus(")
        append("error=$error,")
        append("state=$state")
        append(")")
    }

    /**
     * Null fields hash to 0; for an error hash of 5 and a state hash of 2 the result is 31 * 5 + 2
     * = 157.
     */
    override fun hashCode(): Int {
        var result = error?.hashCode() ?: 0
        result = 31 * result + (state?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a Status with equal fields is still not equal.
        if (other == null || this::class != other::class) return false

        other as SyncJobStatus

        if (error != other.error) return false
        if (state != other.state) return false

        return true
    }

    /**
     * Both fields are copied into a fresh builder before the block runs, so unset fields keep this
     * instance's values and this instance is left unchanged.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SyncJobStatus = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The error message that prevented the sync job from functioning.
         */
        public var error: ErrorDetails? = null

        /**
         * The sync job's state.
         */
        public var state: SyncJobState? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SyncJobStatus) : this() {
            this.error = x.error
            this.state = x.state
        }

        @PublishedApi
        internal fun build(): SyncJobStatus = SyncJobStatus(this)

        /**
         * The error message that prevented the sync job from functioning.
         */
        public fun error(block: ErrorDetails.Builder.() -> kotlin.Unit) {
            // Builds a new ErrorDetails from the block alone, replacing any earlier error instead
            // of merging.
            this.error = ErrorDetails.invoke(block)
        }

        internal fun correctErrors(): Builder {

            return this
        }
    }
}
