/*
 * Holds the reply to a scene create: the scene's ARN and creation time, both required. The
 * constructor copies them from the Builder and throws IllegalArgumentException for either one left
 * null.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The reply to a create of a scene.
 */
public class CreateSceneResponse private constructor(builder: Builder) {
    /**
     * The ARN of the scene.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    /**
     * The date and time when the scene was created.
     */
    public val creationDateTime: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.creationDateTime) { "A non-null value must be provided for creationDateTime" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateSceneResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var arn: String? = null
        public var creationDateTime: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateSceneResponse = CreateSceneResponse(this)

        /**
         * With nothing set, this makes arn "" and creationDateTime the instant at epoch second 0,
         * after which build yields an object instead of throwing.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) { arn = "" }
            if (creationDateTime == null) { creationDateTime = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0) }
            return this
        }
    }
}
