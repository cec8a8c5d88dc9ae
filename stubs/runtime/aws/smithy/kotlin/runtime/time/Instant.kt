// Stands in for the runtime that the generated code imports: a point in time, kept to the nanosecond.
package aws.smithy.kotlin.runtime.time

/**
 * A point in time as seconds and nanoseconds since 1970-01-01T00:00:00Z.
 */
public class Instant private constructor(private val value: java.time.Instant) {
    /**
     * Whole seconds since the epoch (negative before it).
     */
    public val epochSeconds: Long get() = value.epochSecond

    /**
     * Nanoseconds past epochSeconds, 0 to 999,999,999.
     */
    public val nanosecondsOfSecond: Int get() = value.nano

    override fun equals(other: Any?): Boolean = other is Instant && other.value == value

    override fun hashCode(): Int = value.hashCode()

    /**
     * ISO-8601 in UTC, e.g. 2024-01-02T03:04:05.5Z.
     */
    override fun toString(): String = value.toString()

    public companion object {
        /**
         * The instant [seconds] and [ns] nanoseconds after the epoch; [ns] may be any Int and is
         * carried into the seconds.
         */
        public fun fromEpochSeconds(seconds: Long, ns: Int = 0): Instant =
            Instant(java.time.Instant.ofEpochSecond(seconds, ns.toLong()))
    }
}
