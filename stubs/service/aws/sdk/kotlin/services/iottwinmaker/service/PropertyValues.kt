// Stands in for the real service, for the tests and the README's run: property values and their history.
package aws.sdk.kotlin.services.iottwinmaker.service

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.math.BigDecimal
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.TreeMap

/**
 * Each value joins its property's history; one at a timestamp already held replaces it. An entry
 * that cannot be stored comes back in errorEntries with the code it would have had alone.
 */
internal fun Store.batchPutPropertyValues(call: Call): ObjectNode {
    val workspace = workspace(call.label("workspaceId"))
    val entries = call.body.list("entries") ?: throw invalid("entries is required.")
    val out = reply()
    val errors = out.putArray("errorEntries")
    for (entry in entries) {
        val reference = entry.get("entityPropertyReference")?.takeIf { it.isObject } ?: throw invalid("entityPropertyReference is required.")
        try {
            val (component, property) = workspace.property(reference)
            val values = (entry.list("propertyValues") ?: throw invalid("propertyValues is required.")).map { value ->
                val timestamp = value.get("timestamp")?.takeIf { it.isNumber } ?: throw invalid("Each property value needs a timestamp.")
                timestamp.decimalValue() to (value.get("value")?.takeIf { it.isObject } ?: throw invalid("Each property value needs a value."))
            }
            component.history.getOrPut(property) { TreeMap() }.putAll(values)
        } catch (e: ServiceError) {
            errors.addObject().put("errorCode", e.code).put("errorMessage", e.message).set<JsonNode>("entityPropertyReference", reference)
        }
    }
    return out
}

/**
 * The current value of each selected property that has one.
 */
internal fun Store.getPropertyValue(call: Call): ObjectNode {
    val workspace = workspace(call.label("workspaceId"))
    val component = workspace.entity(call.body.requiredText("entityId")).component(call.body.text("componentName"), call.body.text("componentPath"))
    val selected = call.body.list("selectedProperties") ?: throw invalid("selectedProperties is required.")
    val out = reply()
    val values = out.putObject("propertyValues")
    for (node in selected) {
        val name = workspace.known(component, node.asText())
        component.current(name)?.let { values.putObject(name).set<JsonNode>("propertyValue", it) }
    }
    return out
}

/**
 * One history per component asked for (that of entityId, or every one of componentTypeId) and
 * selected property, within the time bounds (inclusive). maxResults counts values; every page
 * holds every history, some perhaps without values. Property filters are not taken.
 */
internal fun Store.getPropertyValueHistory(call: Call): ObjectNode {
    val workspace = workspace(call.label("workspaceId"))
    val body = call.body
    val selected = (body.list("selectedProperties") ?: throw invalid("selectedProperties is required.")).map { it.asText() }
    if (!body.list("propertyFilters").isNullOrEmpty()) throw invalid("The stand-in service takes no property filters.")
    val start = bound(body, "startDateTime", "startTime")
    val end = bound(body, "endDateTime", "endTime")
    val descending = when (body.text("orderByTime")) {
        null, "ASCENDING" -> false
        "DESCENDING" -> true
        else -> throw invalid("orderByTime must be ASCENDING or DESCENDING.")
    }
    val entityId = body.text("entityId")
    val typeId = body.text("componentTypeId")
    val targets: List<Pair<ObjectNode, Component>> = when {
        entityId != null -> {
            val name = body.text("componentName")
            val path = body.text("componentPath")
            val component = workspace.entity(entityId).component(name, path)
            val reference = reply().put("entityId", entityId)
            listOf((if (path != null) reference.put("componentPath", path) else reference.put("componentName", name)) to component)
        }
        typeId != null -> {
            workspace.componentType(typeId)
            workspace.entities.values.flatMap { entity ->
                entity.components.filterValues { it.componentTypeId == typeId }.map { (name, component) ->
                    reply().put("entityId", entity.id).put("componentName", name) to component
                }
            }
        }
        else -> throw invalid("entityId or componentTypeId is required.")
    }
    val histories = targets.flatMap { (reference, component) ->
        selected.map { property ->
            workspace.known(component, property)
            val values = component.history[property].orEmpty().filterKeys { (start == null || it >= start) && (end == null || it <= end) }.toList()
            reference.deepCopy().put("propertyName", property) to if (descending) values.reversed() else values
        }
    }
    val (page, next) = call.page(histories.flatMapIndexed { index, (_, values) -> values.map { index to it } })
    val out = reply()
    val list = out.putArray("propertyValues")
    histories.forEachIndexed { index, (reference, _) ->
        val history = list.addObject()
        history.set<JsonNode>("entityPropertyReference", reference)
        val values = history.putArray("values")
        for ((_, value) in page.filter { it.first == index }) values.addObject().put("timestamp", value.first).set<JsonNode>("value", value.second)
    }
    next?.let { out.put("nextToken", it) }
    return out
}

/**
 * The component and the name of the property that [reference] points at.
 */
private fun Workspace.property(reference: JsonNode): Pair<Component, String> {
    val component = entity(reference.requiredText("entityId")).component(reference.text("componentName"), reference.text("componentPath"))
    return component to known(component, reference.requiredText("propertyName"))
}

private fun Workspace.known(component: Component, property: String): String {
    if (property !in propertyNames(component)) throw notFound("Property $property not found.")
    return property
}

/**
 * A time bound given as epoch seconds in [number] or as ISO 8601 text in [iso]; null when neither is.
 */
private fun bound(body: JsonNode, number: String, iso: String): BigDecimal? {
    body.get(number)?.takeUnless { it.isNull }?.let { return if (it.isNumber) it.decimalValue() else throw invalid("$number must be a number.") }
    val text = body.text(iso) ?: return null
    val instant = try { Instant.parse(text) } catch (e: DateTimeParseException) { throw invalid("$iso must be an ISO 8601 time.") }
    return BigDecimal.valueOf(instant.epochSecond).add(BigDecimal.valueOf(instant.nano.toLong(), 9))
}
