// Stands in for the real service, for the tests and the README's run: workspaces, scenes, tags and the pricing plan.
package aws.sdk.kotlin.services.iottwinmaker.service

import com.fasterxml.jackson.databind.node.ObjectNode

internal fun Store.createWorkspace(call: Call): ObjectNode {
    val id = call.label("workspaceId")
    if (id in workspaces) throw conflict("Workspace $id already exists.")
    val time = now()
    val info = reply().put("arn", arn("workspace/$id")).put("workspaceId", id)
        .copy(call.body, "description", "role", "s3Location")
        .put("creationDateTime", time).put("updateDateTime", time)
    val workspace = Workspace(info)
    workspaces[id] = workspace
    tags[workspace.arn] = call.tags()
    return info.pick("arn", "creationDateTime")
}

internal fun Store.getWorkspace(call: Call): ObjectNode = workspace(call.label("workspaceId")).info.deepCopy()

internal fun Store.updateWorkspace(call: Call): ObjectNode {
    val info = workspace(call.label("workspaceId")).info
    info.copy(call.body, "description", "role").put("updateDateTime", now())
    return info.pick("updateDateTime")
}

internal fun Store.listWorkspaces(call: Call): ObjectNode =
    call.paged("workspaceSummaries", workspaces.values.map { it.info.pick("arn", "workspaceId", "description", "creationDateTime", "updateDateTime") })

/**
 * Removes the workspace with all it holds, and their tags.
 */
internal fun Store.deleteWorkspace(call: Call): ObjectNode {
    val workspace = workspace(call.label("workspaceId"))
    workspaces.remove(workspace.info.get("workspaceId").textValue())
    val held = workspace.componentTypes.values + workspace.scenes.values + workspace.syncJobs.values
    tags.keys.removeAll(setOf(workspace.arn) + workspace.entities.values.map { it.arn } + held.map { it.get("arn").textValue() })
    return reply()
}

internal fun Store.createScene(call: Call): ObjectNode {
    val workspace = workspace(call.label("workspaceId"))
    // Only sceneId is checked here. The real CreateScene also requires contentLocation and refuses
    // a request without it, but this stub stores the scene with no content location.
    val id = call.body.requiredText("sceneId")
    if (id in workspace.scenes) throw conflict("Scene $id already exists.")
    val time = now()
    val scene = reply().put("arn", "${workspace.arn}/scene/$id").put("sceneId", id)
        .copy(call.body, "contentLocation", "description")
        .put("creationDateTime", time).put("updateDateTime", time)
    workspace.scenes[id] = scene
    // Any tags in the CreateScene body are ignored, so every scene starts with an empty tag set.
    // The real service keeps the tags given at creation, and ListTagsForResource returns them.
    tags[scene.get("arn").textValue()] = reply()
    return scene.pick("arn", "creationDateTime")
}

internal fun Store.updateScene(call: Call): ObjectNode {
    val workspace = workspace(call.label("workspaceId"))
    val id = call.label("sceneId")
    val scene = workspace.scenes[id] ?: throw notFound("Scene $id not found.")
    scene.copy(call.body, "capabilities", "contentLocation", "description", "sceneMetadata").put("updateDateTime", now())
    return scene.pick("updateDateTime")
}

internal fun Store.listScenes(call: Call): ObjectNode {
    val workspace = workspace(call.label("workspaceId"))
    return call.paged("sceneSummaries", workspace.scenes.values.map { it.pick("arn", "sceneId", "contentLocation", "description", "creationDateTime", "updateDateTime") })
}

internal fun Store.deleteScene(call: Call): ObjectNode {
    val workspace = workspace(call.label("workspaceId"))
    val id = call.label("sceneId")
    val scene = workspace.scenes.remove(id) ?: throw notFound("Scene $id not found.")
    tags.remove(scene.get("arn").textValue())
    return reply()
}

internal fun Store.listTagsForResource(call: Call): ObjectNode {
    val resourceArn = call.body.requiredText("resourceArn")
    val found = tags[resourceArn] ?: throw notFound("Resource $resourceArn not found.")
    return reply().set("tags", found.deepCopy())
}

internal fun Store.getPricingPlan(call: Call): ObjectNode = reply().apply { pricingPlan?.let { put("pricingPlan", it) } }

internal fun Store.updatePricingPlan(call: Call): ObjectNode {
    pricingPlan = call.body.requiredText("pricingPlan")
    return reply()
}
