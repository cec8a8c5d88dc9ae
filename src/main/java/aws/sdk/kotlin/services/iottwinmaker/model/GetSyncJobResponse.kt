package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * One sync job as the service holds it.
 */
public class GetSyncJobResponse private constructor(builder: Builder) {
    /**
     * The ARN of the sync job.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    /**
     * The date and time when the job was created.
     */
    public val creationDateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.creationDateTime
    /**
     * The state of the job, and its error if it failed.
     */
    public val status: SyncJobStatus? = builder.status
    /**
     * The ARN of the role the job runs as.
     */
    public val syncRole: String? = builder.syncRole
    /**
     * The source the job syncs from.
     */
    public val syncSource: String = requireNotNull(builder.syncSource) { "A non-null value must be provided for syncSource" }
    /**
     * The date and time when the job was last updated.
     */
    public val updateDateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.updateDateTime
    /**
     * The ID of the workspace that holds the job.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetSyncJobResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var arn: String? = null
        public var creationDateTime: aws.smithy.kotlin.runtime.time.Instant? = null
        /**
         * status is optional, so a response with no state at all still builds.
         */
        public var status: SyncJobStatus? = null
        /**
         * Held as a plain string; not checked as an ARN.
         */
        public var syncRole: String? = null
        public var syncSource: String? = null
        public var updateDateTime: aws.smithy.kotlin.runtime.time.Instant? = null
        /**
         * Required here, though optional in GetSyncJobRequest.
         */
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws IllegalArgumentException if arn, syncSource or workspaceId is null.
         */
        @PublishedApi
        internal fun build(): GetSyncJobResponse = GetSyncJobResponse(this)

        /**
         * arn, syncSource and workspaceId are required and each becomes an empty string when null,
         * so build() does not throw; the rest may stay null.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) { arn = "" }
            if (syncSource == null) { syncSource = "" }
            if (workspaceId == null) { workspaceId = "" }
            return this
        }
    }
}
