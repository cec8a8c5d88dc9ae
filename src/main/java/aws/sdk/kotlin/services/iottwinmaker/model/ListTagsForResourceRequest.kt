/*
 * Carries the ARN whose tags are listed. Callers fill a Builder in the invoke block, and build()
 * hands it to the private constructor, which throws IllegalArgumentException when resourceArn is
 * null.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Lists the tags of a resource.
 */
public class ListTagsForResourceRequest private constructor(builder: Builder) {
    /**
     * The ARN of the resource.
     */
    public val resourceArn: String = requireNotNull(builder.resourceArn) { "A non-null value must be provided for resourceArn" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListTagsForResourceRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var resourceArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListTagsForResourceRequest = ListTagsForResourceRequest(this)

        internal fun correctErrors(): Builder {
            // Only a null ARN is replaced, so a value already set passes through unchanged and
            // build() no longer throws.
            if (resourceArn == null) { resourceArn = "" }
            return this
        }
    }
}
