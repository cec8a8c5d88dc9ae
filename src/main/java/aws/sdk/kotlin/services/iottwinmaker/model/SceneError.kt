/*
 * Describes one error in a scene by an optional SceneErrorCode and an optional message. Every
 * member may be null, so invoke builds from whatever the block set, and correctErrors returns the
 * builder untouched. The code comes from SceneErrorCode.fromValue, which wraps any string in
 * SdkUnknown.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * An error found in a scene.
 */
public class SceneError private constructor(builder: Builder) {
    /**
     * What kind of error it is.
     */
    public val code: SceneErrorCode? = builder.code
    /**
     * The error message.
     */
    public val message: String? = builder.message

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): SceneError = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var code: SceneErrorCode? = null
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SceneError = SceneError(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
