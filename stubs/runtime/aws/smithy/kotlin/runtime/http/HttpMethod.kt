// Stands in for the runtime that the generated code imports: the HTTP methods the operations use.
package aws.smithy.kotlin.runtime.http

/**
 * Only four methods here, unlike smithy-kotlin's HttpMethod, which has more, such as HEAD and
 * PATCH.
 */
public enum class HttpMethod {
    GET,
    POST,
    PUT,
    DELETE,
}
