package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A resource that a sync job keeps in step, as a list shows it.
 */
public class SyncResourceSummary private constructor(builder: Builder) {
    /**
     * The ID of the resource in the sync source.
     */
    public val externalId: String? = builder.externalId
    /**
     * The ID of the resource in the workspace.
     */
    public val resourceId: String? = builder.resourceId
    /**
     * The kind of the resource.
     */
    public val resourceType: SyncResourceType? = builder.resourceType
    /**
     * The resource's sync state, and its error if it failed.
     */
    public val status: SyncResourceStatus? = builder.status

    /**
     * DSL entry point; all four members are optional, and resourceType may hold
     * SyncResourceType.SdkUnknown.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): SyncResourceSummary = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var externalId: String? = null
        public var resourceId: String? = null
        public var resourceType: SyncResourceType? = null
        public var status: SyncResourceStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SyncResourceSummary = SyncResourceSummary(this)

        /**
         * Every member is nullable, so build() cannot fail and nothing is filled.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
