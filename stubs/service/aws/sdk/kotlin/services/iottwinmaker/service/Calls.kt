// Stands in for the real service, for the tests and the README's run: what every handler shares (JSON, errors, paging).
package aws.sdk.kotlin.services.iottwinmaker.service

import com.fasterxml.jackson.core.StreamWriteFeature
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import java.math.BigDecimal
import java.net.URLDecoder

/**
 * Reads numbers with a fraction as BigDecimal, so a timestamp comes back unrounded.
 */
internal val json: JsonMapper = JsonMapper.builder()
    .enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)
    .enable(StreamWriteFeature.WRITE_BIGDECIMAL_AS_PLAIN)
    .build()

/**
 * An error reply: [code] goes in the X-Amzn-ErrorType header, the message in the body.
 */
internal class ServiceError(val status: Int, val code: String, override val message: String) : RuntimeException(message)

internal fun notFound(message: String) = ServiceError(404, "ResourceNotFoundException", message)

internal fun conflict(message: String) = ServiceError(409, "ConflictException", message)

internal fun invalid(message: String) = ServiceError(400, "ValidationException", message)

/**
 * One request: the path labels and query parameters (decoded) and the JSON body ({} when there is none).
 */
internal class Call(private val labels: Map<String, String>, private val query: Map<String, String>, val body: JsonNode) {
    fun label(name: String): String = labels.getValue(name).ifEmpty { throw invalid("$name is required.") }

    fun query(name: String): String? = query[name]
}

/**
 * Percent-decodes a path segment or query text; "+" stays "+".
 */
internal fun decode(text: String): String = URLDecoder.decode(text.replace("+", "%2B"), Charsets.UTF_8)

internal fun parseQuery(raw: String?): Map<String, String> =
    raw.orEmpty().split("&").filter { it.isNotEmpty() }.associate { decode(it.substringBefore("=")) to decode(it.substringAfter("=", "")) }

internal fun parseBody(bytes: ByteArray): JsonNode {
    if (bytes.isEmpty()) return reply()
    val body = try { json.readTree(bytes) } catch (e: Exception) { throw invalid("The body is not JSON.") }
    if (!body.isObject) throw invalid("The body must be a JSON object.")
    return body
}

internal fun reply(): ObjectNode = json.createObjectNode()

/**
 * Now, as epoch seconds to the millisecond.
 */
internal fun now(): BigDecimal = BigDecimal.valueOf(System.currentTimeMillis(), 3)

/**
 * This is not the service's ARN form, which names a partition, region and account.
 */
internal fun arn(resource: String): String = "arn:local:iottwinmaker:::$resource"

internal fun status(state: String): ObjectNode = reply().put("state", state)

/**
 * The string member [name], or null when it is absent or null; another type is a ValidationException.
 */
internal fun JsonNode.text(name: String): String? {
    val node = get(name)
    if (node == null || node.isNull) return null
    if (!node.isTextual) throw invalid("$name must be a string.")
    return node.textValue()
}

/**
 * The string member [name]; absent or empty is a ValidationException.
 */
internal fun JsonNode.requiredText(name: String): String = text(name)?.ifEmpty { null } ?: throw invalid("$name is required.")

/**
 * The members of the object member [name] in order, none when it is absent.
 */
internal fun JsonNode.entries(name: String): List<Map.Entry<String, JsonNode>> {
    val node = get(name)
    if (node == null || node.isNull) return emptyList()
    if (!node.isObject) throw invalid("$name must be an object.")
    return node.properties().toList()
}

/**
 * The elements of the list member [name], or null when it is absent.
 */
internal fun JsonNode.list(name: String): List<JsonNode>? {
    val node = get(name)
    if (node == null || node.isNull) return null
    if (!node.isArray) throw invalid("$name must be a list.")
    return node.toList()
}

/**
 * The tags member of the body, {} when there is none.
 */
internal fun Call.tags(): ObjectNode = reply().apply { body.entries("tags").forEach { (key, value) -> set<JsonNode>(key, value) } }

/**
 * Copies the members [names] that [from] holds (not null) into this object.
 */
internal fun ObjectNode.copy(from: JsonNode, vararg names: String): ObjectNode {
    for (name in names) from.get(name)?.takeUnless { it.isNull }?.let { set<JsonNode>(name, it) }
    return this
}

/**
 * A new object with the members [names] of this one.
 */
internal fun JsonNode.pick(vararg names: String): ObjectNode = reply().copy(this, *names)

/**
 * One page of [items], from the offset in nextToken, at most maxResults long, and the token of the next page.
 */
internal fun <T> Call.page(items: List<T>): Pair<List<T>, String?> {
    val maxNode = body.get("maxResults")
    val max = when {
        maxNode == null || maxNode.isNull -> items.size
        maxNode.isInt && maxNode.intValue() > 0 -> maxNode.intValue()
        else -> throw invalid("maxResults must be a positive integer.")
    }
    val from = body.text("nextToken")?.let { token ->
        token.toIntOrNull()?.takeIf { it in 0..items.size } ?: throw invalid("nextToken $token was not given by this service.")
    } ?: 0
    val to = from + minOf(max, items.size - from)
    return items.subList(from, to) to (if (to < items.size) "$to" else null)
}

/**
 * A list reply: one page of [items] under [member], and nextToken unless it is the last page.
 */
internal fun Call.paged(member: String, items: List<JsonNode>): ObjectNode {
    val (page, next) = page(items)
    val out = reply()
    out.putArray(member).addAll(page)
    next?.let { out.put("nextToken", it) }
    return out
}
