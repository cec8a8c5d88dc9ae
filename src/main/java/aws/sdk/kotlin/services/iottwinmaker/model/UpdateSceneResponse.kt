package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The reply to an update of a scene.
 */
public class UpdateSceneResponse private constructor(builder: Builder) {
    /**
     * The date and time when the scene was last updated.
     */
    public val updateDateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.updateDateTime

    /**
     * The block may leave updateDateTime null; build() accepts that.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateSceneResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var updateDateTime: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateSceneResponse = UpdateSceneResponse(this)

        /**
         * updateDateTime is optional, so there is nothing to fill and build() never throws.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
