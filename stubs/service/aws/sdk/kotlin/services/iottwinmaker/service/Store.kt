// Stands in for the real service, for the tests and the README's run: the state it keeps in memory.
package aws.sdk.kotlin.services.iottwinmaker.service

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.math.BigDecimal
import java.util.TreeMap

/**
 * Everything the service holds. Resources kept as JSON objects are kept in the shape their get
 * answers, so a get returns what a create or update stored.
 */
internal class Store {
    val workspaces = LinkedHashMap<String, Workspace>()
    val metadataTransferJobs = LinkedHashMap<String, ObjectNode>()

    /**
     * The tags of every resource by its ARN; a resource without tags has an empty object.
     */
    val tags = HashMap<String, ObjectNode>()
    var pricingPlan: String? = null

    fun workspace(id: String): Workspace = workspaces[id] ?: throw notFound("Workspace $id not found.")
}

/**
 * A workspace and what is in it. [info] is its GetWorkspace answer.
 */
internal class Workspace(val info: ObjectNode) {
    val arn: String = info.get("arn").textValue()
    val componentTypes = LinkedHashMap<String, ObjectNode>()
    val entities = LinkedHashMap<String, Entity>()
    val scenes = LinkedHashMap<String, ObjectNode>()
    val syncJobs = LinkedHashMap<String, ObjectNode>()

    fun componentType(id: String): ObjectNode = componentTypes[id] ?: throw notFound("Component type $id not found.")

    fun entity(id: String): Entity = entities[id] ?: throw notFound("Entity $id not found.")
}

internal class Entity(val id: String, val arn: String, var name: String, val creationDateTime: BigDecimal) {
    var description: String? = null
    var parentEntityId: String? = null
    var updateDateTime: BigDecimal = creationDateTime

    /**
     * Components by name, composite components by path.
     */
    val components = LinkedHashMap<String, Component>()
    val compositeComponents = LinkedHashMap<String, Component>()

    /**
     * The component at [path] if given, else the one named [name].
     */
    fun component(name: String?, path: String?): Component = when {
        path != null -> compositeComponents[path] ?: throw notFound("Component $path not found in entity $id.")
        name != null -> components[name] ?: throw notFound("Component $name not found in entity $id.")
        else -> throw invalid("componentName or componentPath is required.")
    }
}

internal class Component(var componentTypeId: String?) {
    var description: String? = null

    /**
     * The values set by CreateEntity or UpdateEntity, by property name.
     */
    val properties = LinkedHashMap<String, JsonNode>()

    /**
     * Property groups by name, each {groupType, propertyNames}.
     */
    val propertyGroups = LinkedHashMap<String, ObjectNode>()

    /**
     * The values put by BatchPutPropertyValues, by property name, then by timestamp.
     */
    val history = HashMap<String, TreeMap<BigDecimal, JsonNode>>()

    /**
     * The latest value put, else the value set, else null.
     */
    fun current(property: String): JsonNode? = history[property]?.lastEntry()?.value ?: properties[property]
}
