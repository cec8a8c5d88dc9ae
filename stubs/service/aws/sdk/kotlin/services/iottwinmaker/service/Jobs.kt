// Stands in for the real service, for the tests and the README's run: sync jobs and metadata transfer jobs.
package aws.sdk.kotlin.services.iottwinmaker.service

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.UUID

/**
 * A job is kept per workspace under its sync source, and is ACTIVE as soon as it is made.
 */
internal fun Store.createSyncJob(call: Call): ObjectNode {
    val workspace = workspace(call.label("workspaceId"))
    val source = call.label("syncSource")
    if (source in workspace.syncJobs) throw conflict("A sync job for $source already exists.")
    val time = now()
    val job = reply().put("arn", "${workspace.arn}/sync-job/$source").put("workspaceId", workspace.info.get("workspaceId").textValue())
        .put("syncSource", source).copy(call.body, "syncRole")
        .set<ObjectNode>("status", status("ACTIVE"))
        .put("creationDateTime", time).put("updateDateTime", time)
    workspace.syncJobs[source] = job
    tags[job.get("arn").textValue()] = call.tags()
    return job.pick("arn", "creationDateTime").put("state", "ACTIVE")
}

internal fun Store.getSyncJob(call: Call): ObjectNode {
    val source = call.label("syncSource")
    val workspace = workspace(call.query("workspace") ?: throw invalid("The workspace query parameter is required."))
    return (workspace.syncJobs[source] ?: throw notFound("Sync job $source not found.")).deepCopy()
}

internal fun Store.deleteSyncJob(call: Call): ObjectNode {
    val workspace = workspace(call.label("workspaceId"))
    val source = call.label("syncSource")
    val job = workspace.syncJobs.remove(source) ?: throw notFound("Sync job $source not found.")
    tags.remove(job.get("arn").textValue())
    return reply().put("state", "DELETING")
}

/**
 * The stand-in syncs nothing from outside: it reports every component type and entity of the
 * workspace as IN_SYNC. Each filter names one member that a resource must match.
 */
internal fun Store.listSyncResources(call: Call): ObjectNode {
    val workspace = workspace(call.label("workspaceId"))
    val source = call.label("syncSource")
    if (source !in workspace.syncJobs) throw notFound("Sync job $source not found.")
    val resources = workspace.componentTypes.keys.map { resource("COMPONENT_TYPE", it) } + workspace.entities.keys.map { resource("ENTITY", it) }
    val filters = call.body.list("filters").orEmpty()
    val matching = resources.filter { resource ->
        filters.all { filter ->
            filter.properties().all { (name, value) ->
                val held = if (name == "state") resource.get("status").get("state") else resource.get(name)
                held == value
            }
        }
    }
    return call.paged("syncResources", matching)
}

private fun resource(type: String, id: String): JsonNode =
    reply().put("resourceType", type).put("resourceId", id).set("status", status("IN_SYNC"))

/**
 * A job needs sources, each with a type, and a destination; it stays PENDING, as nothing is moved.
 */
internal fun Store.createMetadataTransferJob(call: Call): ObjectNode {
    val id = call.body.text("metadataTransferJobId") ?: UUID.randomUUID().toString()
    if (id in metadataTransferJobs) throw conflict("Metadata transfer job $id already exists.")
    val sources = call.body.list("sources")
    if (sources.isNullOrEmpty()) throw invalid("sources is required.")
    for (source in sources) {
        if (source.text("type") !in setOf("iotsitewise", "iottwinmaker", "s3")) throw invalid("Each source needs a type: iotsitewise, iottwinmaker or s3.")
    }
    if (call.body.get("destination")?.isObject != true) throw invalid("destination is required.")
    val time = now()
    val job = reply().put("arn", arn("metadata-transfer-job/$id")).put("metadataTransferJobId", id)
        .copy(call.body, "description", "sources", "destination")
        .set<ObjectNode>("status", status("PENDING"))
        .put("creationDateTime", time).put("updateDateTime", time)
    metadataTransferJobs[id] = job
    tags[job.get("arn").textValue()] = reply()
    return job.pick("arn", "metadataTransferJobId", "creationDateTime", "status")
}

internal fun Store.getMetadataTransferJob(call: Call): ObjectNode {
    val id = call.label("metadataTransferJobId")
    return (metadataTransferJobs[id] ?: throw notFound("Metadata transfer job $id not found.")).deepCopy()
}
