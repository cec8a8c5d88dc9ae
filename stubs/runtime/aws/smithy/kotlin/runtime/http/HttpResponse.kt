// Stands in for the runtime that the generated code imports: an HTTP reply, its status and its headers.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

/**
 * A reply: status, headers and body.
 */
public class HttpResponse(
    public val status: HttpStatusCode,
    public val headers: Headers,
    public val body: HttpBody,
)

/**
 * An HTTP status code such as 200 or 404.
 */
public class HttpStatusCode(public val value: Int)

/**
 * True for a 2xx status.
 */
public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * Reply headers, looked up by name in any case.
 */
public class Headers(values: Map<String, List<String>>) {
    private val values = TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER).apply { putAll(values) }

    /**
     * The first value of header [name], or null when it is absent.
     */
    public operator fun get(name: String): String? = values[name]?.firstOrNull()
}
