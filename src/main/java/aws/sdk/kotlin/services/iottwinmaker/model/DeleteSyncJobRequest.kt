/*
 * Names the sync job to delete by its source and its workspace. Both strings are required and are
 * checked by requireNotNull when build copies them out of the Builder.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Deletes the sync job of a source in a workspace.
 */
public class DeleteSyncJobRequest private constructor(builder: Builder) {
    /**
     * The source the job syncs from.
     */
    public val syncSource: String = requireNotNull(builder.syncSource) { "A non-null value must be provided for syncSource" }
    /**
     * The ID of the workspace.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    /**
     * Use as DeleteSyncJobRequest { syncSource = ...; workspaceId = ... }; the block runs on a new
     * Builder before build is called.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteSyncJobRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var syncSource: String? = null
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteSyncJobRequest = DeleteSyncJobRequest(this)

        /**
         * Replaces a null syncSource or workspaceId with an empty string and returns the same
         * Builder, so build can follow directly.
         */
        internal fun correctErrors(): Builder {
            if (syncSource == null) { syncSource = "" }
            if (workspaceId == null) { workspaceId = "" }
            return this
        }
    }
}
