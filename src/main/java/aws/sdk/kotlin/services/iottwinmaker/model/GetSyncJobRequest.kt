package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Asks for one sync job by its source.
 */
public class GetSyncJobRequest private constructor(builder: Builder) {
    /**
     * The source the job syncs from.
     */
    public val syncSource: String = requireNotNull(builder.syncSource) { "A non-null value must be provided for syncSource" }
    /**
     * The ID of the workspace that holds the job.
     */
    public val workspaceId: String? = builder.workspaceId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetSyncJobRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var syncSource: String? = null
        /**
         * Optional here, though GetSyncJobResponse requires it.
         */
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws IllegalArgumentException only when syncSource is null.
         */
        @PublishedApi
        internal fun build(): GetSyncJobRequest = GetSyncJobRequest(this)

        /**
         * Only syncSource is required and becomes an empty string when null; workspaceId is
         * optional here and stays null.
         */
        internal fun correctErrors(): Builder {
            if (syncSource == null) { syncSource = "" }
            return this
        }
    }
}
