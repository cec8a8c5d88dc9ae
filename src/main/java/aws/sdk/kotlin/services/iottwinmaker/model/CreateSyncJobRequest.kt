package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Starts a sync job that keeps a workspace in step with a source.
 */
public class CreateSyncJobRequest private constructor(builder: Builder) {
    /**
     * The ARN of the role the job runs as.
     */
    public val syncRole: String? = builder.syncRole
    /**
     * The source the job syncs from.
     */
    public val syncSource: String = requireNotNull(builder.syncSource) { "A non-null value must be provided for syncSource" }
    /**
     * Metadata that you can use to manage the sync job.
     */
    public val tags: Map<String, String>? = builder.tags
    /**
     * The ID of the workspace.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        /**
         * build() throws IllegalArgumentException if syncSource or workspaceId is null; syncRole
         * and tags are optional.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateSyncJobRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var syncRole: String? = null
        public var syncSource: String? = null
        /**
         * Kept as passed, not copied; both null and an empty map are accepted.
         */
        public var tags: Map<String, String>? = null
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateSyncJobRequest = CreateSyncJobRequest(this)

        /**
         * Puts placeholders in the two required members so build() succeeds; syncRole and tags
         * stay null.
         */
        internal fun correctErrors(): Builder {
            if (syncSource == null) { syncSource = "" }
            if (workspaceId == null) { workspaceId = "" }
            return this
        }
    }
}
