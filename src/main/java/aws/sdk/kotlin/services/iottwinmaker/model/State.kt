/*
 * Models a resource state as five singleton cases, each carrying its upper-case wire string in
 * value, plus SdkUnknown for strings that match no case. fromValue converts an incoming string,
 * and values lists the five known states in declaration order.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

public sealed class State {
    public abstract val value: String

    public object Active : State() {
        override val value: String = "ACTIVE"

        override fun toString(): String = "Active"
    }

    public object Creating : State() {
        override val value: String = "CREATING"

        override fun toString(): String = "Creating"
    }

    public object Deleting : State() {
        override val value: String = "DELETING"

        override fun toString(): String = "Deleting"
    }

    public object Error : State() {
        override val value: String = "ERROR"

        override fun toString(): String = "Error"
    }

    public object Updating : State() {
        override val value: String = "UPDATING"

        override fun toString(): String = "Updating"
    }

    /**
     * As a data class, two SdkUnknown values holding the same string are equal, while the
     * singleton cases compare by identity.
     */
    public data class SdkUnknown(public override val value: String) : State() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * A lower-case "active" matches no branch, so it yields SdkUnknown("active") and not
         * Active.
         */
        public fun fromValue(value: String): State = when (value) {
            "ACTIVE" -> Active
            "CREATING" -> Creating
            "DELETING" -> Deleting
            "ERROR" -> Error
            "UPDATING" -> Updating
            else -> SdkUnknown(value)
        }

        public fun values(): List<State> = values

        /**
         * The list is built once, on first use; it leaves out SdkUnknown, so callers see only the
         * five named states.
         */
        private val values: List<State> by lazy {
            listOf(
                Active,
                Creating,
                Deleting,
                Error,
                Updating,
            )
        }
    }
}
