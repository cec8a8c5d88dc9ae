package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A workspace as a list shows it.
 */
public class WorkspaceSummary private constructor(builder: Builder) {
    /**
     * The ARN of the workspace.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    /**
     * The date and time when the workspace was created.
     */
    public val creationDateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.creationDateTime
    /**
     * The description of the workspace.
     */
    public val description: String? = builder.description
    /**
     * The date and time when the workspace was last updated.
     */
    public val updateDateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.updateDateTime
    /**
     * The ID of the workspace.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    /**
     * build() throws IllegalArgumentException if arn or workspaceId is null. The dates and
     * description may be null.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): WorkspaceSummary = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var arn: String? = null
        public var creationDateTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: String? = null
        public var updateDateTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var workspaceId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): WorkspaceSummary = WorkspaceSummary(this)

        /**
         * Fills only arn and workspaceId, the two members build() requires. creationDateTime,
         * updateDateTime and description stay null.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) { arn = "" }
            if (workspaceId == null) { workspaceId = "" }
            return this
        }
    }
}
