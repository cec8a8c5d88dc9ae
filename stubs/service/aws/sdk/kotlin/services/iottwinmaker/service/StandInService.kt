// Stands in for the real service, for the tests and the README's run: the HTTP server and its routes.
package aws.sdk.kotlin.services.iottwinmaker.service

import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * An in-memory replacement of the service on 127.0.0.1 at [port] (0 takes any free port). Calls
 * are served one at a time, so the state needs no locking.
 */
public class StandInService(port: Int) {
    /**
     * Unlike the real service, which is reached over HTTPS, this stub serves plain HTTP and only
     * on the loopback address, so a client must be pointed at the endpoint below explicitly.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val store = Store()

    /**
     * The URL the client is given, e.g. "http://127.0.0.1:8080".
     */
    public val endpoint: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
    }

    public fun start(): StandInService {
        server.start()
        return this
    }

    public fun stop() {
        server.stop(0)
    }

    private fun answer(exchange: HttpExchange) {
        var status = 200
        var code: String? = null
        val body: ObjectNode = try {
            val uri = exchange.requestURI
            val segments = uri.rawPath.removePrefix("/").split("/")
            val (route, labels) = routes.firstNotNullOfOrNull { route ->
                route.labels(exchange.requestMethod, segments)?.let { route to it }
            } ?: throw ServiceError(404, "UnknownOperationException", "No operation at ${exchange.requestMethod} ${uri.rawPath}.")
            val query = parseQuery(uri.rawQuery)
            query.keys.firstOrNull { it !in route.query }?.let { throw invalid("Unknown query parameter $it.") }
            // The request is handled without checking its Authorization header. The real service
            // rejects calls that are unsigned or wrongly signed with SigV4, but this stub answers
            // any caller the same way.
            route.handle(store, Call(labels, query, parseBody(exchange.requestBody.readBytes())))
        } catch (e: ServiceError) {
            status = e.status
            code = e.code
            reply().put("message", e.message)
        } catch (e: Exception) {
            status = 500
            code = "InternalServerException"
            reply().put("message", e.toString())
        }
        val bytes = json.writeValueAsBytes(body)
        exchange.responseHeaders.add("Content-Type", "application/json")
        code?.let { exchange.responseHeaders.add("X-Amzn-ErrorType", it) }
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

/**
 * One operation: its method, its path with {labels}, the query parameters it takes, its handler.
 */
private class Route(val method: String, path: String, val query: Set<String> = emptySet(), val handle: (Store, Call) -> ObjectNode) {
    private val parts = path.removePrefix("/").split("/")

    /**
     * The decoded labels when [method] and [segments] (still percent-encoded) are this route's, else null.
     */
    fun labels(method: String, segments: List<String>): Map<String, String>? {
        if (method != this.method || segments.size != parts.size) return null
        val labels = mutableMapOf<String, String>()
        for ((part, segment) in parts.zip(segments)) {
            if (part.startsWith("{")) labels[part.trim('{', '}')] = decode(segment)
            else if (part != segment) return null
        }
        return labels
    }
}

private val routes = listOf(
    Route("POST", "/workspaces/{workspaceId}", handle = Store::createWorkspace),
    Route("GET", "/workspaces/{workspaceId}", handle = Store::getWorkspace),
    Route("PUT", "/workspaces/{workspaceId}", handle = Store::updateWorkspace),
    Route("POST", "/workspaces-list", handle = Store::listWorkspaces),
    Route("DELETE", "/workspaces/{workspaceId}", handle = Store::deleteWorkspace),
    Route("POST", "/workspaces/{workspaceId}/scenes", handle = Store::createScene),
    Route("PUT", "/workspaces/{workspaceId}/scenes/{sceneId}", handle = Store::updateScene),
    Route("POST", "/workspaces/{workspaceId}/scenes-list", handle = Store::listScenes),
    Route("DELETE", "/workspaces/{workspaceId}/scenes/{sceneId}", handle = Store::deleteScene),
    Route("POST", "/tags-list", handle = Store::listTagsForResource),
    Route("GET", "/pricing-plan", handle = Store::getPricingPlan),
    Route("PUT", "/pricing-plan", handle = Store::updatePricingPlan),
    Route("POST", "/workspaces/{workspaceId}/component-types/{componentTypeId}", handle = Store::createComponentType),
    Route("GET", "/workspaces/{workspaceId}/component-types/{componentTypeId}", handle = Store::getComponentType),
    Route("PUT", "/workspaces/{workspaceId}/component-types/{componentTypeId}", handle = Store::updateComponentType),
    Route("POST", "/workspaces/{workspaceId}/component-types-list", handle = Store::listComponentTypes),
    Route("DELETE", "/workspaces/{workspaceId}/component-types/{componentTypeId}", handle = Store::deleteComponentType),
    Route("POST", "/workspaces/{workspaceId}/entities", handle = Store::createEntity),
    Route("PUT", "/workspaces/{workspaceId}/entities/{entityId}", handle = Store::updateEntity),
    Route("POST", "/workspaces/{workspaceId}/entities-list", handle = Store::listEntities),
    Route("POST", "/workspaces/{workspaceId}/entities/{entityId}/components-list", handle = Store::listComponents),
    Route("POST", "/workspaces/{workspaceId}/properties-list", handle = Store::listProperties),
    Route("DELETE", "/workspaces/{workspaceId}/entities/{entityId}", setOf("isRecursive"), Store::deleteEntity),
    Route("POST", "/workspaces/{workspaceId}/entity-properties", handle = Store::batchPutPropertyValues),
    Route("POST", "/workspaces/{workspaceId}/entity-properties/value", handle = Store::getPropertyValue),
    Route("POST", "/workspaces/{workspaceId}/entity-properties/history", handle = Store::getPropertyValueHistory),
    Route("POST", "/workspaces/{workspaceId}/sync-jobs/{syncSource}", handle = Store::createSyncJob),
    Route("GET", "/sync-jobs/{syncSource}", setOf("workspace"), Store::getSyncJob),
    Route("DELETE", "/workspaces/{workspaceId}/sync-jobs/{syncSource}", handle = Store::deleteSyncJob),
    Route("POST", "/workspaces/{workspaceId}/sync-jobs/{syncSource}/resources-list", handle = Store::listSyncResources),
    Route("POST", "/metadata-transfer-jobs", handle = Store::createMetadataTransferJob),
    Route("GET", "/metadata-transfer-jobs/{metadataTransferJobId}", handle = Store::getMetadataTransferJob),
    Route("POST", "/queries/execution", handle = Store::executeQuery),
)

/**
 * Starts the service on the port given as the first argument (8080 without one) and prints its endpoint.
 */
public fun main(args: Array<String>) {
    val service = StandInService(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Stand-in service listening on ${service.endpoint}")
}
