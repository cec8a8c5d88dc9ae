/*
 * Wraps the tag map of a resource. invoke runs the block on a new Builder, and build() hands that
 * Builder to the private constructor, which reads tags as they are, with null allowed.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The tags of a resource.
 */
public class ListTagsForResourceResponse private constructor(builder: Builder) {
    /**
     * The tags, as keys and values.
     */
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListTagsForResourceResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListTagsForResourceResponse = ListTagsForResourceResponse(this)

        /**
         * No field is required, so there is no null to replace and the Builder comes back
         * unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
