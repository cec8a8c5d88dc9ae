/*
 * Maps job state strings to objects. fromValue turns "PENDING" into the Pending singleton and
 * wraps any other string in SdkUnknown, keeping the raw text as value.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The state of a metadata transfer job.
 */
public sealed class MetadataTransferJobState {
    public abstract val value: String

    public object Pending : MetadataTransferJobState() {
        override val value: String = "PENDING"

        override fun toString(): String = "Pending"
    }

    public data class SdkUnknown(public override val value: String) : MetadataTransferJobState() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "pending" yields SdkUnknown("pending"), whose
         * toString prints SdkUnknown(pending).
         */
        public fun fromValue(value: String): MetadataTransferJobState = when (value) {
            "PENDING" -> Pending
            else -> SdkUnknown(value)
        }

        /**
         * Lists only the known states, so SdkUnknown never appears; the list is built on first use
         * and reused after that.
         */
        public fun values(): List<MetadataTransferJobState> = values

        private val values: List<MetadataTransferJobState> by lazy {
            listOf(
                Pending,
            )
        }
    }
}
