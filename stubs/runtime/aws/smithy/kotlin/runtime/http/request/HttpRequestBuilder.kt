// Stands in for the runtime that the generated code imports: the request an operation serializer builds.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding
import java.util.TreeMap

/**
 * A request being built: method, path and query, headers, body. The sender joins
 * url.path.encoded and url.parameters.encoded to its endpoint.
 */
public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: HeadersBuilder = HeadersBuilder()
    public var body: HttpBody = HttpBody.Empty

    /**
     * Runs [block] on the url.
     */
    public fun url(block: UrlBuilder.() -> Unit) {
        url.apply(block)
    }
}

/**
 * Runs [block] on the url; the same as the member, for the files that import it.
 */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url(block)
}

/**
 * The path and the query of a request.
 */
public class UrlBuilder internal constructor() {
    public val path: PathBuilder = PathBuilder()
    public val parameters: QueryParametersBuilder = QueryParametersBuilder()
}

/**
 * The encoded path, e.g. "/workspaces/my%2Fid"; "" until something is set.
 */
public class PathBuilder internal constructor() {
    public var encoded: String = ""

    /**
     * Appends the segments that [block] adds, each already encoded, each after a "/".
     */
    public fun encodedSegments(block: MutableList<String>.() -> Unit) {
        val segments = mutableListOf<String>().apply(block)
        encoded += segments.joinToString("") { "/$it" }
    }
}

/**
 * The query parameters, kept encoded and in the order they were added.
 */
public class QueryParametersBuilder internal constructor() {
    private val pairs = mutableListOf<String>()

    /**
     * The query string without "?", e.g. "isRecursive=true&x=a%2Fb"; "" when there is none.
     */
    public val encoded: String get() = pairs.joinToString("&")

    /**
     * Runs [block], whose add(name, value) takes plain text and encodes both with [encoding].
     */
    public fun decodedParameters(encoding: PercentEncoding, block: DecodedParameters.() -> Unit) {
        DecodedParameters(encoding).block()
    }

    public inner class DecodedParameters internal constructor(private val encoding: PercentEncoding) {
        public fun add(name: String, value: String) {
            pairs.add(encoding.encode(name) + "=" + encoding.encode(value))
        }
    }
}

/**
 * Request headers; a name is matched in any case.
 */
public class HeadersBuilder internal constructor() {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    /**
     * Sets header [name] to [value] unless it is set already.
     */
    public fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }

    /**
     * The headers set, name to value.
     */
    public fun toMap(): Map<String, String> = values.toMap()
}
