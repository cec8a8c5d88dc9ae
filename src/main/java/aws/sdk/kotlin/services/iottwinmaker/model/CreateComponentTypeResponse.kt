package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * What the service returns for a new component type.
 */
public class CreateComponentTypeResponse private constructor(builder: Builder) {
    /**
     * The ARN of the component type.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    /**
     * The date and time when the component type was created.
     */
    public val creationDateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.creationDateTime
    /**
     * The current state of the component type.
     */
    public val state: State? = builder.state

    /**
     * The invoke operator runs the block on a fresh Builder and builds; build() throws
     * IllegalArgumentException if arn is still null.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateComponentTypeResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var arn: String? = null
        public var creationDateTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var state: State? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateComponentTypeResponse = CreateComponentTypeResponse(this)

        /**
         * Replaces a null arn with a placeholder so build() cannot fail. creationDateTime and
         * state are optional, so they stay null.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) { arn = "" }
            return this
        }
    }
}
