/*
 * Runs one pass of the IoT TwinMaker client against the endpoint given as the first argument: it
 * creates a workspace, a component type with one Double property, and an entity whose
 * "thermometer" component uses that type. It then writes two timed values, reads back the latest
 * value and the history, lists entities and properties, and deletes everything. The workspace id,
 * the type id and the returned entityId are threaded through every later request. Deletion runs in
 * reverse order of creation.
 */
package aws.sdk.kotlin.services.iottwinmaker.example

import aws.sdk.kotlin.services.iottwinmaker.IotTwinMakerClient
import aws.sdk.kotlin.services.iottwinmaker.model.*
import aws.smithy.kotlin.runtime.time.Instant

/**
 * The README's example: run against the endpoint given as the first argument, e.g.
 * http://127.0.0.1:8080. It makes a workspace, a component type and an entity, puts two values
 * of the entity's property and reads them back, lists, and deletes what it made.
 */
fun main(args: Array<String>) {
    // args.first() throws NoSuchElementException when the program is started with no argument.
    val client = IotTwinMakerClient(args.first())
    val workspace = "example-plant"
    val type = "example.thermometer"

    val created = client.createWorkspace(CreateWorkspaceRequest {
        workspaceId = workspace
        description = "A plant with one boiler"
    })
    println("Created workspace $workspace: ${created.arn}")

    client.createComponentType(CreateComponentTypeRequest {
        workspaceId = workspace
        componentTypeId = type
        // The property is typed Double, so the initial value at creation and both batch values are
        // set through doubleValue.
        propertyDefinitions = mapOf("temperature" to PropertyDefinitionRequest { dataType = DataType { this.type = Type.Double } })
    })
    val definition = client.getComponentType(GetComponentTypeRequest { workspaceId = workspace; componentTypeId = type })
    println("Component type ${definition.componentTypeId} defines ${definition.propertyDefinitions?.map { (name, it) -> "$name (${it.dataType?.type?.value})" }}")

    val entity = client.createEntity(CreateEntityRequest {
        workspaceId = workspace
        entityName = "boiler"
        components = mapOf("thermometer" to ComponentRequest {
            componentTypeId = type
            properties = mapOf("temperature" to PropertyRequest { value = DataValue { doubleValue = 20.0 } })
        })
    })
    println("Created entity boiler: ${entity.entityId} (${entity.state.value})")

    // The component name and property name must match the keys used when the entity was created
    // ("thermometer", "temperature"), or the put targets a different property.
    val temperature = EntityPropertyReference { entityId = entity.entityId; componentName = "thermometer"; propertyName = "temperature" }
    // The two timestamps are 60 seconds apart (1_700_000_000 and 1_700_000_060), so the history
    // should show 21.5 before 22.75.
    val times = listOf(Instant.fromEpochSeconds(1_700_000_000), Instant.fromEpochSeconds(1_700_000_060))
    val put = client.batchPutPropertyValues(BatchPutPropertyValuesRequest {
        workspaceId = workspace
        entries = listOf(PropertyValueEntry {
            entityPropertyReference = temperature
            propertyValues = listOf(
                PropertyValue { timestamp = times[0]; value = DataValue { doubleValue = 21.5 } },
                PropertyValue { timestamp = times[1]; value = DataValue { doubleValue = 22.75 } },
            )
        })
    })
    // A null errorEntries list prints as 0 errors.
    println("Put 21.5 at ${times[0]} and 22.75 at ${times[1]}; errors: ${put.errorEntries?.size ?: 0}")

    val latest = client.getPropertyValue(GetPropertyValueRequest {
        workspaceId = workspace
        entityId = entity.entityId
        componentName = "thermometer"
        selectedProperties = listOf("temperature")
    })
    // Each step of the chain is a safe call, so a missing property or a non-double value prints
    // "null" instead of throwing.
    println("Latest temperature: ${latest.propertyValues?.get("temperature")?.propertyValue?.doubleValue}")

    val history = client.getPropertyValueHistory(GetPropertyValueHistoryRequest {
        workspaceId = workspace
        entityId = entity.entityId
        componentName = "thermometer"
        selectedProperties = listOf("temperature")
    })
    // orEmpty() turns a null list into no iterations, so an empty history prints nothing.
    for (property in history.propertyValues.orEmpty()) {
        for (value in property.values.orEmpty()) println("History of ${property.entityPropertyReference.propertyName}: ${value.timestamp} ${value.value.doubleValue}")
    }

    val entities = client.listEntities(ListEntitiesRequest { workspaceId = workspace })
    for (summary in entities.entitySummaries.orEmpty()) println("Entity: ${summary.entityName} ${summary.entityId}")
    val properties = client.listProperties(ListPropertiesRequest { workspaceId = workspace; entityId = entity.entityId; componentName = "thermometer" })
    for (summary in properties.propertySummaries.orEmpty()) println("Property: ${summary.propertyName} = ${summary.value?.doubleValue}")

    // The entity goes first, then the component type it uses, then the workspace that holds both.
    println("Deleted entity: ${client.deleteEntity(DeleteEntityRequest { workspaceId = workspace; entityId = entity.entityId }).state.value}")
    // Unlike the entity delete at the line above, this response's state is nullable, hence the
    // safe call.
    println("Deleted component type: ${client.deleteComponentType(DeleteComponentTypeRequest { workspaceId = workspace; componentTypeId = type }).state?.value}")
    client.deleteWorkspace(DeleteWorkspaceRequest { workspaceId = workspace })
    println("Deleted workspace $workspace")
}
