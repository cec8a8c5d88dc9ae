// Stands in for the real service, for the tests and the README's run: ExecuteQuery over the entities of a workspace.
package aws.sdk.kotlin.services.iottwinmaker.service

import com.fasterxml.jackson.databind.node.ObjectNode

private val statement = Regex("""\s*SELECT\s+(.+?)\s+FROM\s+entities(?:\s+WHERE\s+(\w+)\s*=\s*'([^']*)')?\s*;?\s*""", RegexOption.IGNORE_CASE)

private val columns = listOf("entityId", "entityName", "description", "parentEntityId", "arn")

/**
 * Answers one statement, SELECT <columns> FROM entities [WHERE <column> = '<text>'], where a column
 * is one of entityId, entityName, description, parentEntityId, arn and "*" stands for entityId,
 * entityName: one row per matching entity, a column without a value as "". Anything else is a
 * ValidationException.
 */
internal fun Store.executeQuery(call: Call): ObjectNode {
    val workspace = workspace(call.body.requiredText("workspaceId"))
    val match = statement.matchEntire(call.body.requiredText("queryStatement"))
        ?: throw invalid("The stand-in service answers only SELECT <columns> FROM entities [WHERE <column> = '<text>'].")
    val selected = match.groupValues[1].split(",").map { it.trim() }.flatMap { if (it == "*") columns.take(2) else listOf(it) }
    val filter = match.groups[2]?.value
    (selected + listOfNotNull(filter)).firstOrNull { it !in columns }?.let { throw invalid("Unknown column $it; the columns are ${columns.joinToString()}.") }
    val rows = workspace.entities.values.map { it.summary() }.filter { filter == null || it.path(filter).asText() == match.groupValues[3] }
    val out = reply()
    val descriptions = out.putArray("columnDescriptions")
    selected.forEach { descriptions.addObject().put("name", it) }
    val rowList = out.putArray("rows")
    for (row in rows) {
        val values = rowList.addObject().putArray("values")
        selected.forEach { values.add(row.path(it).asText()) }
    }
    return out
}
