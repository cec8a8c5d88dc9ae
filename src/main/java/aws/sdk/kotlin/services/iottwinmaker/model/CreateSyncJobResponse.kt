/*
 * Holds the three required results of creating a sync job as an immutable value, built through the
 * nested Builder, which collects nullable fields. build passes the Builder to the private
 * constructor, and requireNotNull there throws IllegalArgumentException for any field still null.
 * The companion invoke and copy both run a caller block over a Builder before build. invoke starts
 * from an empty Builder. copy seeds the Builder from an existing instance, so it changes only what
 * the block sets. correctErrors can be called on a Builder before build to fill missing fields so
 * construction does not throw.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

public class CreateSyncJobResponse private constructor(builder: Builder) {
    /**
     * The ARN of the sync job.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    /**
     * The date and time when the job was created.
     */
    public val creationDateTime: aws.smithy.kotlin.runtime.time.Instant =
        requireNotNull(builder.creationDateTime) { "A non-null value must be provided for creationDateTime" }

    /**
     * The state of the sync job.
     */
    public val state: SyncJobState =
        requireNotNull(builder.state) { "A non-null value must be provided for state" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateSyncJobResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateSyncJobResponse(")
        append("arn=$arn,")
        append("creationDateTime=$creationDateTime,")
        append("state=$state")
        append(")")
    }

    /**
     * Folds each field hash in declaration order as 31 * result + hash. No field can be null after
     * construction, so no null checks are needed. Instances equal under equals give equal hashes.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (creationDateTime.hashCode())
        result = 31 * result + (state.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateSyncJobResponse

        if (arn != other.arn) return false
        if (creationDateTime != other.creationDateTime) return false
        if (state != other.state) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateSyncJobResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The ARN of the sync job.
         */
        public var arn: String? = null

        /**
         * The date and time when the job was created.
         */
        public var creationDateTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The state of the sync job.
         */
        public var state: SyncJobState? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CreateSyncJobResponse) : this() {
            this.arn = x.arn
            this.creationDateTime = x.creationDateTime
            this.state = x.state
        }

        @PublishedApi
        internal fun build(): CreateSyncJobResponse = CreateSyncJobResponse(this)

        // Fills only fields that are null and leaves set ones alone. arn becomes an empty string,
        // creationDateTime becomes epoch second 0, and state becomes an SdkUnknown variant. It
        // returns this same Builder, so build can follow directly.
        internal  fun correctErrors(): Builder  {
            if (arn == null) { arn = "" }
            if (creationDateTime == null) { creationDateTime = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0) }
            if (state == null) { state = SyncJobState.SdkUnknown("no value provided") }
            return this
        }
    }
}
