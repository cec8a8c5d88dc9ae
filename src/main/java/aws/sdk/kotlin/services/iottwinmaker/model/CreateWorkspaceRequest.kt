package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Only workspaceId is required. The other four fields may stay null, and build() throws
 * IllegalArgumentException only when workspaceId is missing.
 */
public class CreateWorkspaceRequest private constructor(builder: Builder) {
    /**
     * The description of the workspace.
     */
    public val description: String? = builder.description

    /**
     * The ARN of the execution role associated with the workspace.
     */
    public val role: String? = builder.role

    /**
     * The ARN of the S3 bucket where resources associated with the workspace are stored.
     */
    public val s3Location: String? = builder.s3Location

    /**
     * Metadata that you can use to manage the workspace.
     */
    public val tags: Map<String, String>? = builder.tags

    /**
     * The ID of the workspace.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateWorkspaceRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateWorkspaceRequest(")
        append("description=$description,")
        append("role=$role,")
        append("s3Location=$s3Location,")
        append("tags=$tags,")
        append("workspaceId=$workspaceId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Null fields add 0. With all four optional fields null, every step up to the last yields
        // 31 * 0 + 0, so the result equals workspaceId.hashCode().
        var result = description?.hashCode() ?: 0
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (s3Location?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (workspaceId.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a compatible type.
        if (other == null || this::class != other::class) return false

        other as CreateWorkspaceRequest

        if (description != other.description) return false
        if (role != other.role) return false
        if (s3Location != other.s3Location) return false
        if (tags != other.tags) return false
        if (workspaceId != other.workspaceId) return false

        return true
    }

    /**
     * With the default empty block this returns an equal request. Both requests then hold the same
     * tags map instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateWorkspaceRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The description of the workspace.
         */
        public var description: String? = null

        /**
         * The ARN of the execution role associated with the workspace.
         */
        public var role: String? = null

        /**
         * The ARN of the S3 bucket where resources associated with the workspace are stored.
         */
        public var s3Location: String? = null

        /**
         * Metadata that you can use to manage the workspace.
         */
        public var tags: Map<String, String>? = null

        /**
         * The ID of the workspace.
         */
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CreateWorkspaceRequest) : this() {
            this.description = x.description
            this.role = x.role
            this.s3Location = x.s3Location
            // Assigns the map reference, so the builder and x share one map rather than separate
            // copies.
            this.tags = x.tags
            this.workspaceId = x.workspaceId
        }

        @PublishedApi
        internal fun build(): CreateWorkspaceRequest = CreateWorkspaceRequest(this)

        // Only workspaceId gets a placeholder. Optional fields stay null, which build() accepts.
        internal  fun correctErrors(): Builder  {
            if (workspaceId == null) { workspaceId = "" }
            return this
        }
    }
}
