/*
 * Maps sync job state strings to five singleton objects and keeps any unrecognised string as
 * SdkUnknown instead of failing. fromValue matches the exact, case-sensitive text. Each known
 * object's value returns that same text, so fromValue(x.value) gives back x. toString gives the
 * readable object name, while value gives the raw string.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

public sealed class SyncJobState {
    public abstract val value: kotlin.String
    public object Active : SyncJobState() {
        override val value: kotlin.String
            get() = "ACTIVE"
        override fun toString(): kotlin.String = "Active"
    }
    public object Creating : SyncJobState() {
        override val value: kotlin.String
            get() = "CREATING"
        override fun toString(): kotlin.String = "Creating"
    }
    public object Deleting : SyncJobState() {
        override val value: kotlin.String
            get() = "DELETING"
        override fun toString(): kotlin.String = "Deleting"
    }
    public object Error : SyncJobState() {
        override val value: kotlin.String
            get() = "ERROR"
        override fun toString(): kotlin.String = "Error"
    }
    public object Initializing : SyncJobState() {
        override val value: kotlin.String
            get() = "INITIALIZING"
        override fun toString(): kotlin.String = "Initializing"
    }
    /**
     * As a data class, two SdkUnknown values holding the same text are equal. For example,
     * fromValue("active") gives SdkUnknown("active"), because the match is case-sensitive.
     */
    public data class SdkUnknown(override val value: kotlin.String) : SyncJobState() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }
    public companion object {
        public fun fromValue(value: kotlin.String): SyncJobState = when(value) {
            "ACTIVE" -> Active
            "CREATING" -> Creating
            "DELETING" -> Deleting
            "ERROR" -> Error
            "INITIALIZING" -> Initializing
            else -> SdkUnknown(value)
        }
        /**
         * Lists only the five known states and never SdkUnknown. The list is built on the first
         * call and the same list is returned afterwards.
         */
        public fun values(): List<SyncJobState> = values
        private val values: List<SyncJobState> by lazy { listOf(Active, Creating, Deleting, Error, Initializing) }
    }
}
