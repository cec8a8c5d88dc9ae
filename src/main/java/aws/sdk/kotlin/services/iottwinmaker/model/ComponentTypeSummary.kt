package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A component type as a list shows it.
 */
public class ComponentTypeSummary private constructor(builder: Builder) {
    /**
     * The ARN of the component type.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    /**
     * The ID of the component type.
     */
    public val componentTypeId: String = requireNotNull(builder.componentTypeId) { "A non-null value must be provided for componentTypeId" }
    /**
     * A friendly name for the component type.
     */
    public val componentTypeName: String? = builder.componentTypeName
    /**
     * The date and time when the component type was created.
     */
    public val creationDateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.creationDateTime
    /**
     * The description of the component type.
     */
    public val description: String? = builder.description
    /**
     * The current status of the component type.
     */
    public val status: Status? = builder.status
    /**
     * The date and time when the component type was last updated.
     */
    public val updateDateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.updateDateTime

    public companion object {
        /**
         * build throws IllegalArgumentException when arn or componentTypeId is unset. arn is
         * checked first, so it is the one named when both are missing.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ComponentTypeSummary = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * Nullable so the builder can start empty. arn and componentTypeId become non-null on
         * build.
         */
        public var arn: String? = null
        public var componentTypeId: String? = null
        public var componentTypeName: String? = null
        public var creationDateTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: String? = null
        public var status: Status? = null
        public var updateDateTime: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ComponentTypeSummary = ComponentTypeSummary(this)

        internal fun correctErrors(): Builder {
            // Fills both required ids with "" when missing so build succeeds. The dates, status
            // and other members may stay null.
            if (arn == null) { arn = "" }
            if (componentTypeId == null) { componentTypeId = "" }
            return this
        }
    }
}
