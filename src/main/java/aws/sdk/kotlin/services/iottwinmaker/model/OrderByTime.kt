/*
 * Converts time-order strings to singletons and back. fromValue maps "ASCENDING" and "DESCENDING"
 * to their objects, and value returns the same text.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The order of property values by time.
 */
public sealed class OrderByTime {
    public abstract val value: String

    /**
     * Earliest first.
     */
    public object Ascending : OrderByTime() {
        override val value: String = "ASCENDING"
    }

    /**
     * Latest first.
     */
    public object Descending : OrderByTime() {
        override val value: String = "DESCENDING"
    }

    public data class SdkUnknown(public override val value: String) : OrderByTime()

    public companion object {
        /**
         * Any other string, including lower case, becomes an SdkUnknown holding it; as a data
         * class, it equals any other SdkUnknown with the same text.
         */
        public fun fromValue(value: String): OrderByTime = when (value) {
            "ASCENDING" -> Ascending
            "DESCENDING" -> Descending
            else -> SdkUnknown(value)
        }

        /**
         * Builds a new list of the two known orders on each call, leaving SdkUnknown out.
         */
        public fun values(): List<OrderByTime> = listOf(Ascending, Descending)
    }
}
