// Stands in for the runtime that the generated code imports: percent-encoding of path segments, labels and query text.
package aws.smithy.kotlin.runtime.text.encoding

/**
 * Percent-encodes the UTF-8 bytes of a string, keeping letters, digits, "-", ".", "_", "~" and
 * the characters [kept] as they are.
 */
public sealed class PercentEncoding(private val kept: String) {
    public fun encode(value: String): String {
        val out = StringBuilder()
        for (byte in value.encodeToByteArray()) {
            val code = byte.toInt() and 0xFF
            val char = code.toChar()
            if (code < 0x80 && (char.isLetterOrDigit() || char in "-._~" || char in kept)) {
                out.append(char)
            } else {
                out.append('%').append(HEX[code shr 4]).append(HEX[code and 0xF])
            }
        }
        return out.toString()
    }

    /**
     * For a path: also keeps what a path may hold unescaped ("/", ":", "@" and "!$&'()*+,;=").
     */
    public object Path : PercentEncoding("/:@!\$&'()*+,;=")

    /**
     * For a label or a query name or value: escapes everything else, "/" included, so a label is
     * always one path segment.
     */
    public object SmithyLabel : PercentEncoding("")

    public companion object {
        private const val HEX = "0123456789ABCDEF"

        /**
         * The same as Path.
         */
        public val path: PercentEncoding get() = Path

        /**
         * The same as SmithyLabel.
         */
        public val smithyLabel: PercentEncoding get() = SmithyLabel
    }
}
