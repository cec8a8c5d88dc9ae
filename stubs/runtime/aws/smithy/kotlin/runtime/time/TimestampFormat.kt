// Stands in for the runtime that the generated code imports: how a timestamp is written on the wire.
package aws.smithy.kotlin.runtime.time

/**
 * Wire forms of a timestamp.
 */
public enum class TimestampFormat {
    /**
     * A JSON number of seconds since the epoch, with a fraction when the instant has one.
     */
    EPOCH_SECONDS,
}
