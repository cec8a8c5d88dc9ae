package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The new parent of an entity.
 */
public class ParentEntityUpdateRequest private constructor(builder: Builder) {
    /**
     * The ID of the new parent entity. Null leaves the entity without a parent.
     */
    public val parentEntityId: String? = builder.parentEntityId

    public companion object {
        /**
         * Never throws, since parentEntityId is optional.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ParentEntityUpdateRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var parentEntityId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ParentEntityUpdateRequest = ParentEntityUpdateRequest(this)

        /**
         * Leaves a null parentEntityId as it is. Filling it would change what the request means.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
