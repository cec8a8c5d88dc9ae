package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A scene as a list shows it.
 */
public class SceneSummary private constructor(builder: Builder) {
    /**
     * The ARN of the scene.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    /**
     * The location of the scene's content.
     */
    public val contentLocation: String? = builder.contentLocation
    /**
     * The date and time when the scene was created.
     */
    public val creationDateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.creationDateTime
    /**
     * The description of the scene.
     */
    public val description: String? = builder.description
    /**
     * The ID of the scene.
     */
    public val sceneId: String = requireNotNull(builder.sceneId) { "A non-null value must be provided for sceneId" }
    /**
     * The date and time when the scene was last updated.
     */
    public val updateDateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.updateDateTime

    /**
     * arn and sceneId must be set in the block; build() throws IllegalArgumentException for the
     * first one missing, checking arn before sceneId.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): SceneSummary = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var arn: String? = null
        public var contentLocation: String? = null
        public var creationDateTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: String? = null
        public var sceneId: String? = null
        public var updateDateTime: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SceneSummary = SceneSummary(this)

        /**
         * Only arn and sceneId are required. Each missing one becomes an empty string so build()
         * passes its non-null checks; contentLocation, description and both times stay null.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) { arn = "" }
            if (sceneId == null) { sceneId = "" }
            return this
        }
    }
}
