package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * How the properties of a group are read together.
 */
public sealed class GroupType {
    public abstract val value: String

    /**
     * The group's values are read together, as rows of a table.
     */
    public object Tabular : GroupType() {
        override val value: String = "TABULAR"
    }

    public data class SdkUnknown(public override val value: String) : GroupType()

    public companion object {
        /**
         * Case-sensitive and never throws: any string other than "TABULAR" becomes SdkUnknown
         * keeping the raw value.
         */
        public fun fromValue(value: String): GroupType = when (value) {
            "TABULAR" -> Tabular
            else -> SdkUnknown(value)
        }

        /**
         * Lists known variants only; SdkUnknown is never included.
         */
        public fun values(): List<GroupType> = values

        private val values: List<GroupType> by lazy {
            listOf(
                Tabular,
            )
        }
    }
}
