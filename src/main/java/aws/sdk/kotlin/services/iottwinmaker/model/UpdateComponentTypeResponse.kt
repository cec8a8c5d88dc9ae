package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * What the service returns for a changed component type.
 */
public class UpdateComponentTypeResponse private constructor(builder: Builder) {
    /**
     * The ARN of the component type.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    /**
     * The ID of the component type.
     */
    public val componentTypeId: String = requireNotNull(builder.componentTypeId) { "A non-null value must be provided for componentTypeId" }
    /**
     * The current state of the component type.
     */
    public val state: State? = builder.state
    /**
     * The ID of the workspace.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    /**
     * arn, componentTypeId and workspaceId are required; build() throws IllegalArgumentException
     * for the first one missing, in declaration order.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateComponentTypeResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var arn: String? = null
        public var componentTypeId: String? = null
        public var state: State? = null
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateComponentTypeResponse = UpdateComponentTypeResponse(this)

        /**
         * Fills the three required strings with empty ones so build() passes its checks; state is
         * left null.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) { arn = "" }
            if (componentTypeId == null) { componentTypeId = "" }
            if (workspaceId == null) { workspaceId = "" }
            return this
        }
    }
}
