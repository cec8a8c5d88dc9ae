/*
 * Holds the two IDs that name one component type. The invoke block sets the builder's nullable
 * fields, then build() passes the builder to the private constructor, where requireNotNull throws
 * if either ID is still null.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Asks for one component type of a workspace.
 */
public class GetComponentTypeRequest private constructor(builder: Builder) {
    /**
     * The ID of the workspace.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }
    /**
     * The ID of the component type.
     */
    public val componentTypeId: String = requireNotNull(builder.componentTypeId) { "A non-null value must be provided for componentTypeId" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetComponentTypeRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var workspaceId: String? = null
        public var componentTypeId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetComponentTypeRequest = GetComponentTypeRequest(this)

        /**
         * Replaces each null ID with an empty string, so a later build() passes the constructor's
         * requireNotNull checks instead of throwing IllegalArgumentException.
         */
        internal fun correctErrors(): Builder {
            if (workspaceId == null) { workspaceId = "" }
            if (componentTypeId == null) { componentTypeId = "" }
            return this
        }
    }
}
