package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * How a change to a component, composite component or property group applies.
 */
public sealed class UpdateType {
    public abstract val value: String

    /**
     * The existing item is changed.
     */
    public object Update : UpdateType() {
        override val value: String = "UPDATE"
    }

    /**
     * Holds any value this client does not list, so new service values parse instead of failing.
     */
    public data class SdkUnknown(public override val value: String) : UpdateType()

    public companion object {
        public fun fromValue(value: String): UpdateType = when (value) {
            "UPDATE" -> Update
            else -> SdkUnknown(value)
        }

        /**
         * SdkUnknown is left out; only the known value is listed.
         */
        public fun values(): List<UpdateType> = listOf(Update)
    }
}
