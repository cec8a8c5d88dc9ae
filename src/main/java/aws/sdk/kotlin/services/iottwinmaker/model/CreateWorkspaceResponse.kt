/*
 * Holds the two required results of creating a workspace, an ARN and a creation time, as an
 * immutable value built through its nested Builder. The constructor is private, so instances come
 * from the companion invoke or from copy. Both apply a block to a Builder and then call build.
 * build throws IllegalArgumentException if either field is still null. correctErrors fills missing
 * fields beforehand so that build succeeds.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

public class CreateWorkspaceResponse private constructor(builder: Builder) {
    /**
     * The ARN of the workspace.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    /**
     * The date and time when the workspace was created.
     */
    public val creationDateTime: aws.smithy.kotlin.runtime.time.Instant =
        requireNotNull(builder.creationDateTime) { "A non-null value must be provided for creationDateTime" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateWorkspaceResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateWorkspaceResponse(")
        append("arn=$arn,")
        append("creationDateTime=$creationDateTime")
        append(")")
    }

    /**
     * Starts from the arn hash and folds in creationDateTime as 31 * result + hash. This covers
     * the same two fields that equals compares.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (creationDateTime.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateWorkspaceResponse

        if (arn != other.arn) return false
        if (creationDateTime != other.creationDateTime) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateWorkspaceResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The ARN of the workspace.
         */
        public var arn: String? = null

        /**
         * The date and time when the workspace was created.
         */
        public var creationDateTime: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CreateWorkspaceResponse) : this() {
            this.arn = x.arn
            this.creationDateTime = x.creationDateTime
        }

        @PublishedApi
        internal fun build(): CreateWorkspaceResponse = CreateWorkspaceResponse(this)

        // Replaces only null fields: arn gets an empty string and creationDateTime gets epoch
        // second 0. It returns this same Builder for chaining into build.
        internal  fun correctErrors(): Builder  {
            if (arn == null) { arn = "" }
            if (creationDateTime == null) { creationDateTime = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0) }
            return this
        }
    }
}
