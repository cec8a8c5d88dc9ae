// Stands in for the real service, for the tests and the README's run: entities, their components and properties.
package aws.sdk.kotlin.services.iottwinmaker.service

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.UUID

/**
 * The service makes the entity's id; entity names are unique in a workspace.
 */
internal fun Store.createEntity(call: Call): ObjectNode {
    val workspace = workspace(call.label("workspaceId"))
    val name = call.body.requiredText("entityName")
    if (workspace.entities.values.any { it.name == name }) throw conflict("An entity named $name already exists.")
    val components = call.body.entries("components").map { (componentName, request) ->
        val typeId = request.text("componentTypeId") ?: throw invalid("Component $componentName needs a componentTypeId.")
        workspace.componentType(typeId)
        componentName to Component(typeId).apply { setFrom(request, "properties", "propertyGroups") }
    }
    val composites = call.body.entries("compositeComponents").map { (path, request) ->
        path to Component(null).apply { setFrom(request, "properties", "propertyGroups") }
    }
    // Any entityId in the request body is ignored and a random UUID is always used, while the
    // service uses a caller's entityId when one is given.
    val id = UUID.randomUUID().toString()
    // parentEntityId in the request body is not read, so a new entity here has no parent until
    // updateEntity sets one, whereas the service sets the parent at creation.
    val entity = Entity(id, "${workspace.arn}/entity/$id", name, now())
    entity.description = call.body.text("description")
    entity.components.putAll(components)
    entity.compositeComponents.putAll(composites)
    workspace.entities[id] = entity
    // The request's tags are dropped and an empty set is stored, unlike createComponentType here
    // and unlike the service, which keeps the entity's tags.
    tags[entity.arn] = reply()
    return reply().put("arn", entity.arn).put("creationDateTime", entity.creationDateTime).put("entityId", id).put("state", "ACTIVE")
}

/**
 * What is absent stays as stored. A component update adds the component when the entity has none
 * of that name; a parentEntityUpdate without parentEntityId detaches the entity.
 */
internal fun Store.updateEntity(call: Call): ObjectNode {
    val workspace = workspace(call.label("workspaceId"))
    val entity = workspace.entity(call.label("entityId"))
    val body = call.body
    // What can fail is checked before anything changes.
    val name = body.text("entityName")
    if (workspace.entities.values.any { it.name == name && it !== entity }) throw conflict("An entity named $name already exists.")
    val updates = body.entries("componentUpdates")
    for ((componentName, update) in updates) {
        // Only UPDATE, or no updateType, passes this check; CREATE and DELETE, which the service
        // accepts, give a ValidationException here.
        if (update.text("updateType").let { it != null && it != "UPDATE" }) throw invalid("updateType must be UPDATE.")
        val typeId = update.text("componentTypeId") ?: entity.components[componentName]?.componentTypeId
            ?: throw invalid("The new component $componentName needs a componentTypeId.")
        workspace.componentType(typeId)
    }
    val compositeUpdates = body.entries("compositeComponentUpdates")
    val parentUpdate = body.get("parentEntityUpdate")?.takeUnless { it.isNull }
    val parentId = parentUpdate?.text("parentEntityId")
    var ancestor = parentId?.let { workspace.entity(it).id }
    while (ancestor != null) {
        if (ancestor == entity.id) throw invalid("Entity ${entity.id} cannot be its own ancestor.")
        ancestor = workspace.entities[ancestor]?.parentEntityId
    }

    name?.let { entity.name = it }
    body.text("description")?.let { entity.description = it }
    for ((componentName, update) in updates) {
        val component = entity.components.getOrPut(componentName) { Component(null) }
        update.text("componentTypeId")?.let { component.componentTypeId = it }
        component.setFrom(update, "propertyUpdates", "propertyGroupUpdates")
    }
    for ((path, update) in compositeUpdates) {
        entity.compositeComponents.getOrPut(path) { Component(null) }.setFrom(update, "propertyUpdates", "propertyGroupUpdates")
    }
    if (parentUpdate != null) entity.parentEntityId = parentId
    entity.updateDateTime = now()
    return reply().put("updateDateTime", entity.updateDateTime).put("state", "ACTIVE")
}

/**
 * Sets the description, the property values in [properties] and the groups in [groups] that [request] holds.
 */
private fun Component.setFrom(request: JsonNode, properties: String, groups: String) {
    request.text("description")?.let { description = it }
    for ((name, property) in request.entries(properties)) {
        // A property's updateType is not read, so a DELETE or RESET_VALUE request with no value
        // leaves the stored value unchanged, whereas the service removes or resets it.
        property.get("value")?.takeUnless { it.isNull }?.let { this.properties[name] = it }
    }
    for ((name, group) in request.entries(groups)) propertyGroups[name] = group.pick("groupType", "propertyNames")
}

/**
 * An entity must match every filter.
 */
internal fun Store.listEntities(call: Call): ObjectNode {
    val workspace = workspace(call.label("workspaceId"))
    val filters = call.body.list("filters").orEmpty()
    val matching = workspace.entities.values.filter { entity -> filters.all { workspace.matches(entity, it) } }
    return call.paged("entitySummaries", matching.map { it.summary() })
}

/**
 * externalId matches a component property that its type marks isExternalId and whose stringValue is that id.
 */
private fun Workspace.matches(entity: Entity, filter: JsonNode): Boolean {
    filter.text("parentEntityId")?.let { return entity.parentEntityId == it }
    filter.text("componentTypeId")?.let { id -> return entity.components.values.any { it.componentTypeId == id } }
    filter.text("externalId")?.let { id ->
        return entity.components.values.any { component ->
            definitions(component.componentTypeId).any { (name, definition) ->
                definition.path("isExternalId").asBoolean() && component.current(name)?.path("stringValue")?.textValue() == id
            }
        }
    }
    throw invalid("A filter needs parentEntityId, componentTypeId or externalId.")
}

internal fun Entity.summary(): ObjectNode {
    val out = reply().put("arn", arn).put("entityId", id).put("entityName", name)
    description?.let { out.put("description", it) }
    parentEntityId?.let { out.put("parentEntityId", it) }
    return out.put("creationDateTime", creationDateTime).put("updateDateTime", updateDateTime).set("status", status("ACTIVE"))
}

/**
 * Deletes the entity and what was put to it; one with children only with isRecursive=true, which deletes them too.
 */
internal fun Store.deleteEntity(call: Call): ObjectNode {
    val workspace = workspace(call.label("workspaceId"))
    val entity = workspace.entity(call.label("entityId"))
    val recursive = when (call.query("isRecursive")) {
        null, "false" -> false
        "true" -> true
        else -> throw invalid("isRecursive must be true or false.")
    }
    if (!recursive && workspace.entities.values.any { it.parentEntityId == entity.id }) {
        throw invalid("Entity ${entity.id} has children: delete them first, or with isRecursive=true.")
    }
    removeEntity(workspace, entity)
    return reply().put("state", "DELETING")
}

private fun Store.removeEntity(workspace: Workspace, entity: Entity) {
    workspace.entities.remove(entity.id)
    tags.remove(entity.arn)
    workspace.entities.values.filter { it.parentEntityId == entity.id }.forEach { removeEntity(workspace, it) }
}

/**
 * Without componentPath: the components and the composite components. With it: the composite
 * components under that path.
 */
internal fun Store.listComponents(call: Call): ObjectNode {
    val workspace = workspace(call.label("workspaceId"))
    val entity = workspace.entity(call.label("entityId"))
    val under = call.body.text("componentPath")
    val summaries = mutableListOf<JsonNode>()
    if (under == null) {
        for ((name, component) in entity.components) summaries.add(workspace.componentSummary(name, null, component))
    }
    for ((path, component) in entity.compositeComponents) {
        if (under == null || path.startsWith("$under/")) summaries.add(workspace.componentSummary(path.substringAfterLast('/'), path, component))
    }
    return call.paged("componentSummaries", summaries)
}

/**
 * The groups of its type come with isInherited true, its own with false.
 */
private fun Workspace.componentSummary(name: String, path: String?, component: Component): ObjectNode {
    val out = reply().put("componentName", name)
    path?.let { out.put("componentPath", it) }
    component.componentTypeId?.let { out.put("componentTypeId", it) }
    component.description?.let { out.put("description", it) }
    val groups = out.putObject("propertyGroups")
    for ((group, value) in typeGroups(component.componentTypeId)) groups.set<JsonNode>(group, value.pick("groupType", "propertyNames").put("isInherited", true))
    for ((group, value) in component.propertyGroups) groups.set<JsonNode>(group, value.deepCopy().put("isInherited", false))
    return out.set("status", status("ACTIVE"))
}

internal fun Store.listProperties(call: Call): ObjectNode {
    val workspace = workspace(call.label("workspaceId"))
    val component = workspace.entity(call.body.requiredText("entityId")).component(call.body.text("componentName"), call.body.text("componentPath"))
    return call.paged("propertySummaries", workspace.propertyNames(component).map { name ->
        reply().put("propertyName", name).apply { component.current(name)?.let { set<JsonNode>("value", it) } }
    })
}

/**
 * The properties of [component]: those its type defines, then the others it sets.
 */
internal fun Workspace.propertyNames(component: Component): List<String> =
    (definitions(component.componentTypeId).keys + component.properties.keys).toList()
