// Stands in for the real service, for the tests and the README's run: component types.
package aws.sdk.kotlin.services.iottwinmaker.service

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.math.BigDecimal

internal fun Store.createComponentType(call: Call): ObjectNode {
    val workspace = workspace(call.label("workspaceId"))
    val id = call.label("componentTypeId")
    if (id in workspace.componentTypes) throw conflict("Component type $id already exists.")
    val time = now()
    val type = reply().put("arn", "${workspace.arn}/component-type/$id")
        .put("workspaceId", workspace.info.get("workspaceId").textValue()).put("componentTypeId", id)
        .put("creationDateTime", time)
    workspace.setComponentType(type, call.body, time)
    workspace.componentTypes[id] = type
    tags[type.get("arn").textValue()] = call.tags()
    return type.pick("arn", "creationDateTime").put("state", "ACTIVE")
}

internal fun Store.getComponentType(call: Call): ObjectNode =
    workspace(call.label("workspaceId")).componentType(call.label("componentTypeId")).deepCopy()

internal fun Store.updateComponentType(call: Call): ObjectNode {
    val workspace = workspace(call.label("workspaceId"))
    val type = workspace.componentType(call.label("componentTypeId"))
    workspace.setComponentType(type, call.body, now())
    return type.pick("arn", "componentTypeId", "workspaceId").put("state", "ACTIVE")
}

/**
 * Each filter {extendsFrom: id} keeps the types that extend that id.
 */
internal fun Store.listComponentTypes(call: Call): ObjectNode {
    val workspace = workspace(call.label("workspaceId"))
    // Only extendsFrom filters are read here, so a namespace or isAbstract filter has no
    // extendsFrom and gives a ValidationException, although the service accepts those filters.
    val parents = call.body.list("filters").orEmpty().map { it.requiredText("extendsFrom") }
    val matching = workspace.componentTypes.values.filter { type -> parents.all { parent -> type.path("extendsFrom").any { it.textValue() == parent } } }
    return call.paged("componentTypeSummaries", matching.map {
        it.pick("arn", "componentTypeId", "componentTypeName", "description", "creationDateTime", "updateDateTime", "status")
    })
}

internal fun Store.deleteComponentType(call: Call): ObjectNode {
    val workspace = workspace(call.label("workspaceId"))
    val type = workspace.componentType(call.label("componentTypeId"))
    workspace.componentTypes.remove(type.get("componentTypeId").textValue())
    tags.remove(type.get("arn").textValue())
    return reply().put("state", "DELETING")
}

/**
 * Stores the members [body] holds into [type]; the types it extends or is composed of must exist.
 */
private fun Workspace.setComponentType(type: ObjectNode, body: JsonNode, time: BigDecimal) {
    val id = type.get("componentTypeId").textValue()
    for (parent in body.list("extendsFrom").orEmpty()) {
        if (parent.textValue() == id) throw invalid("Component type $id cannot extend itself.")
        componentType(parent.asText())
    }
    val composites = body.entries("compositeComponentTypes")
    for ((_, composite) in composites) composite.text("componentTypeId")?.let { componentType(it) }
    // isSingleton and functions in the request are not copied, so getComponentType here never
    // returns them, while the service stores and returns both.
    type.copy(body, "componentTypeName", "description", "extendsFrom", "propertyDefinitions", "propertyGroups")
    if (body.has("compositeComponentTypes")) {
        val stored = type.putObject("compositeComponentTypes")
        for ((name, composite) in composites) stored.set<JsonNode>(name, composite.pick("componentTypeId").put("isInherited", false))
    }
    type.set<ObjectNode>("status", status("ACTIVE")).put("updateDateTime", time)
}

/**
 * The property definitions of type [id], those of the types it extends first.
 */
internal fun Workspace.definitions(id: String?, seen: MutableSet<String> = mutableSetOf()): Map<String, JsonNode> {
    val type = componentTypes[id] ?: return emptyMap()
    if (!seen.add(id!!)) return emptyMap()
    val out = LinkedHashMap<String, JsonNode>()
    for (parent in type.path("extendsFrom")) out.putAll(definitions(parent.asText(), seen))
    for ((name, definition) in type.path("propertyDefinitions").properties()) out[name] = definition
    return out
}

/**
 * The property groups of type [id], {groupType, propertyNames} each.
 */
internal fun Workspace.typeGroups(id: String?): List<Map.Entry<String, JsonNode>> =
    componentTypes[id]?.path("propertyGroups")?.properties()?.toList().orEmpty()
