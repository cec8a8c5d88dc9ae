package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The kind of a scene error. No code is known yet, so every value read is kept as SdkUnknown.
 */
public sealed class SceneErrorCode {
    public abstract val value: String

    public data class SdkUnknown(public override val value: String) : SceneErrorCode()

    public companion object {
        /**
         * Every string maps to SdkUnknown holding it, and values() is empty to match.
         */
        public fun fromValue(value: String): SceneErrorCode = SdkUnknown(value)

        public fun values(): List<SceneErrorCode> = emptyList()
    }
}
