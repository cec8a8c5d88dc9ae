package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The reply to a delete of a scene; it has no members.
 */
public class DeleteSceneResponse private constructor(builder: Builder) {
    public companion object {
        /**
         * With no members, build() always succeeds and the block has nothing to set.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteSceneResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteSceneResponse = DeleteSceneResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
