package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The sync state of one resource.
 */
public class SyncResourceStatus private constructor(builder: Builder) {
    /**
     * The error that kept the resource from syncing.
     */
    public val error: ErrorDetails? = builder.error
    /**
     * The resource's sync state.
     */
    public val state: SyncResourceState? = builder.state

    /**
     * DSL entry point; error and state are optional, and state may hold SdkUnknown.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): SyncResourceStatus = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var error: ErrorDetails? = null
        public var state: SyncResourceState? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SyncResourceStatus = SyncResourceStatus(this)

        /**
         * No required member, so nothing is filled.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
