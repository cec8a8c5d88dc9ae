package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Lists the properties of a component, one page at a time.
 */
public class ListPropertiesRequest private constructor(builder: Builder) {
    /**
     * The ID of the workspace.
     */
    public val workspaceId: String? = builder.workspaceId
    /**
     * The name of the component.
     */
    public val componentName: String? = builder.componentName
    /**
     * The path of a composite component.
     */
    public val componentPath: String? = builder.componentPath
    /**
     * The ID of the entity.
     */
    public val entityId: String? = builder.entityId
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
         * Unlike the other list requests here, no field goes through requireNotNull. Building
         * succeeds even with workspaceId and entityId both null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListPropertiesRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var workspaceId: String? = null
        public var componentName: String? = null
        public var componentPath: String? = null
        public var entityId: String? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Never throws: every property is copied straight from the builder, and null is accepted
         * throughout.
         */
        @PublishedApi
        internal fun build(): ListPropertiesRequest = ListPropertiesRequest(this)

        /**
         * Has nothing to fill in, since no field is required.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
