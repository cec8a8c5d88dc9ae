/*
 * Maps sync-state strings to objects. fromValue matches ERROR and IN_SYNC exactly and wraps any
 * other string, such as in_sync, in SdkUnknown. values() lists only the two known states.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The sync state of one resource.
 */
public sealed class SyncResourceState {
    public abstract val value: String

    public object Error : SyncResourceState() {
        override val value: String = "ERROR"
    }

    public object InSync : SyncResourceState() {
        override val value: String = "IN_SYNC"
    }

    /**
     * As a data class, two SdkUnknown holding the same string compare equal.
     */
    public data class SdkUnknown(public override val value: String) : SyncResourceState()

    public companion object {
        public fun fromValue(value: String): SyncResourceState = when (value) {
            "ERROR" -> Error
            "IN_SYNC" -> InSync
            else -> SdkUnknown(value)
        }

        public fun values(): List<SyncResourceState> = values

        private val values: List<SyncResourceState> by lazy {
            listOf(
                Error,
                InSync,
            )
        }
    }
}
