package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The state of a sync job that is being deleted.
 */
public class DeleteSyncJobResponse private constructor(builder: Builder) {
    /**
     * The state of the sync job.
     */
    public val state: SyncJobState? = builder.state

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteSyncJobResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var state: SyncJobState? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteSyncJobResponse = DeleteSyncJobResponse(this)

        /**
         * state is optional, so nothing is filled; a reply without it builds with state null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
