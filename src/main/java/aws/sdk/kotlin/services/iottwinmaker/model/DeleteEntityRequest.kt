/*
 * Carries a request to delete an entity. The constructor checks workspaceId and entityId with
 * requireNotNull, so both are required. isRecursive is an optional flag that stays null unless
 * set. Build it through the companion invoke block.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Deletes an entity.
 */
public class DeleteEntityRequest private constructor(builder: Builder) {
    /**
     * The ID of the workspace.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }
    /**
     * The ID of the entity.
     */
    public val entityId: String = requireNotNull(builder.entityId) { "A non-null value must be provided for entityId" }
    /**
     * Whether the child entities are deleted too.
     */
    public val isRecursive: Boolean? = builder.isRecursive

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteEntityRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var workspaceId: String? = null
        public var entityId: String? = null
        /**
         * Null means the flag is not set at all, which differs from false; correctErrors leaves it
         * null.
         */
        public var isRecursive: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteEntityRequest = DeleteEntityRequest(this)

        /**
         * Sets a missing workspaceId or entityId to an empty string so build succeeds; isRecursive
         * is not touched.
         */
        internal fun correctErrors(): Builder {
            if (workspaceId == null) { workspaceId = "" }
            if (entityId == null) { entityId = "" }
            return this
        }
    }
}
