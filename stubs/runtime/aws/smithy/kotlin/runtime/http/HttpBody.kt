// Stands in for the runtime that the generated code imports: the body of a request or a response.
package aws.smithy.kotlin.runtime.http

/**
 * A body held in memory: Empty, or some bytes.
 */
public sealed class HttpBody {
    /**
     * The bytes of the body, null when it is Empty.
     */
    public abstract fun readAll(): ByteArray?

    public object Empty : HttpBody() {
        override fun readAll(): ByteArray? = null
    }

    public class Bytes(private val bytes: ByteArray) : HttpBody() {
        override fun readAll(): ByteArray = bytes
    }

    public companion object {
        /**
         * Empty for null or no bytes, else a body holding [bytes].
         */
        public fun fromBytes(bytes: ByteArray?): HttpBody =
            if (bytes == null || bytes.isEmpty()) Empty else Bytes(bytes)
    }
}
