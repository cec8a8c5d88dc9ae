/*
 * Request for one batch put, built through the companion's DSL block. Construction throws
 * IllegalArgumentException from requireNotNull if workspaceId was never set, while entries may
 * stay null.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Puts values, with their times, for one or more properties.
 */
public class BatchPutPropertyValuesRequest private constructor(builder: Builder) {
    /**
     * The ID of the workspace.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }
    /**
     * The values to put, by property.
     */
    public val entries: List<PropertyValueEntry>? = builder.entries

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): BatchPutPropertyValuesRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var workspaceId: String? = null
        public var entries: List<PropertyValueEntry>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchPutPropertyValuesRequest = BatchPutPropertyValuesRequest(this)

        internal fun correctErrors(): Builder {
            // Swaps a missing workspaceId for an empty string so that build no longer throws. It
            // checks nothing else about the value.
            if (workspaceId == null) { workspaceId = "" }
            return this
        }
    }
}
