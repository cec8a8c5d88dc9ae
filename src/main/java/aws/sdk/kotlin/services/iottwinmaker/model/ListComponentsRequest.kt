package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Lists the components of an entity, one page at a time.
 */
public class ListComponentsRequest private constructor(builder: Builder) {
    /**
     * The ID of the workspace.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }
    /**
     * The ID of the entity.
     */
    public val entityId: String = requireNotNull(builder.entityId) { "A non-null value must be provided for entityId" }
    /**
     * Only the composite components under this path are listed.
     */
    public val componentPath: String? = builder.componentPath
    /**
     * The most results to return in one page.
     */
    public val maxResults: Int? = builder.maxResults
    /**
     * The token of the page to return, from an earlier reply.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * Throws IllegalArgumentException if workspaceId or entityId is null. workspaceId is
         * declared first and so is checked first: with both null, the message names only
         * workspaceId.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListComponentsRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var workspaceId: String? = null
        public var entityId: String? = null
        public var componentPath: String? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListComponentsRequest = ListComponentsRequest(this)

        /**
         * Fills both required IDs with empty strings when null, so build() then passes both
         * checks. componentPath, maxResults and nextToken are left null.
         */
        internal fun correctErrors(): Builder {
            if (workspaceId == null) { workspaceId = "" }
            if (entityId == null) { entityId = "" }
            return this
        }
    }
}
