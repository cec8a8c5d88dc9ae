/*
 * Drives IotTwinMakerClient end to end against a StandInService that is started for each test
 * instance and stopped after each test. Helpers create the shared fixtures in the order they
 * depend on: a workspace named plant, a thermometer component type with one double property, and a
 * boiler entity whose gauge component uses that type. Each test then runs a create, read, update,
 * list and delete sequence for one kind of resource and checks what comes back.
 */
package aws.sdk.kotlin.services.iottwinmaker

import aws.sdk.kotlin.services.iottwinmaker.model.*
import aws.sdk.kotlin.services.iottwinmaker.service.StandInService
import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/**
 * One test a job: each runs its operations through the client against the stand-in service.
 */
class IotTwinMakerClientTest {
    /**
     * JUnit creates a new instance for each test, so each test gets a fresh service and client,
     * and stop runs after it.
     */
    private val service = StandInService(0).start()
    private val client = IotTwinMakerClient(service.endpoint)

    @AfterEach
    fun stop() = service.stop()

    /**
     * tags defaults to null, so only the tags test sends a tag map. Calling this twice with the
     * same id is how serviceErrors gets a ConflictException.
     */
    private fun workspace(id: String = "plant", tags: Map<String, String>? = null) =
        client.createWorkspace(CreateWorkspaceRequest { workspaceId = id; description = "first"; this.tags = tags })

    /**
     * Workspace plant must exist first. Its one property, temperature, is what boiler and
     * propertyValues fill in.
     */
    private fun thermometer() = client.createComponentType(CreateComponentTypeRequest {
        workspaceId = "plant"
        componentTypeId = "thermometer"
        propertyDefinitions = mapOf("temperature" to PropertyDefinitionRequest { dataType = DataType { type = Type.Double } })
    })

    /**
     * Needs both workspace and thermometer first, because the gauge component names
     * componentTypeId thermometer and sets temperature to 20.0.
     */
    private fun boiler() = client.createEntity(CreateEntityRequest {
        workspaceId = "plant"
        entityName = "boiler"
        components = mapOf("gauge" to ComponentRequest {
            componentTypeId = "thermometer"
            properties = mapOf("temperature" to PropertyRequest { value = DataValue { doubleValue = 20.0 } })
        })
    })

    @Test
    fun workspaces() {
        workspace()
        workspace("mill")
        client.updateWorkspace(UpdateWorkspaceRequest { workspaceId = "plant"; description = "second" })
        assertEquals("second", client.getWorkspace(GetWorkspaceRequest { workspaceId = "plant" }).description)

        // With two workspaces, maxResults 1 makes the first page hold one and return a nextToken.
        // The second call passes that token and is expected to end the listing with a null token.
        val first = client.listWorkspaces(ListWorkspacesRequest { maxResults = 1 })
        val rest = client.listWorkspaces(ListWorkspacesRequest { nextToken = first.nextToken })
        // Comparing as sets checks that the two pages together hold both ids, whichever page each
        // lands on.
        assertEquals(setOf("plant", "mill"), (first.workspaceSummaries!! + rest.workspaceSummaries!!).map { it.workspaceId }.toSet())
        assertNull(rest.nextToken)

        client.deleteWorkspace(DeleteWorkspaceRequest { workspaceId = "mill" })
        // After the delete, get on mill must raise ResourceNotFoundException, so that reply's
        // error code has to map to its typed exception.
        assertThrows<ResourceNotFoundException> { client.getWorkspace(GetWorkspaceRequest { workspaceId = "mill" }) }
    }

    @Test
    fun componentTypes() {
        workspace()
        thermometer()
        // Only description is set here, so the temperature definition from creation is expected to
        // survive, as the checks below show.
        client.updateComponentType(UpdateComponentTypeRequest { workspaceId = "plant"; componentTypeId = "thermometer"; description = "reads heat" })

        val type = client.getComponentType(GetComponentTypeRequest { workspaceId = "plant"; componentTypeId = "thermometer" })
        assertEquals("reads heat", type.description)
        assertEquals(Type.Double, type.propertyDefinitions!!.getValue("temperature").dataType!!.type)
        assertEquals(listOf("thermometer"), client.listComponentTypes(ListComponentTypesRequest { workspaceId = "plant" }).componentTypeSummaries!!.map { it.componentTypeId })

        client.deleteComponentType(DeleteComponentTypeRequest { workspaceId = "plant"; componentTypeId = "thermometer" })
        assertThrows<ResourceNotFoundException> { client.getComponentType(GetComponentTypeRequest { workspaceId = "plant"; componentTypeId = "thermometer" }) }
    }

    @Test
    fun entitiesAndTheirComponents() {
        workspace()
        thermometer()
        val entity = boiler()
        // entityId is the id that createEntity returned, not the name boiler.
        client.updateEntity(UpdateEntityRequest { workspaceId = "plant"; entityId = entity.entityId; description = "the old one" })

        // single() fails unless exactly one summary is listed, so these checks also count the
        // items.
        val summary = client.listEntities(ListEntitiesRequest { workspaceId = "plant" }).entitySummaries!!.single()
        assertEquals("boiler" to "the old one", summary.entityName to summary.description)
        val component = client.listComponents(ListComponentsRequest { workspaceId = "plant"; entityId = entity.entityId }).componentSummaries!!.single()
        assertEquals("gauge" to "thermometer", component.componentName to component.componentTypeId)
        val property = client.listProperties(ListPropertiesRequest { workspaceId = "plant"; entityId = entity.entityId; componentName = "gauge" }).propertySummaries!!.single()
        assertEquals(20.0, property.value!!.doubleValue)

        client.deleteEntity(DeleteEntityRequest { workspaceId = "plant"; entityId = entity.entityId })
        // orEmpty lets the check pass whether the service omits entitySummaries or sends an empty
        // list.
        assertEquals(emptyList<EntitySummary>(), client.listEntities(ListEntitiesRequest { workspaceId = "plant" }).entitySummaries.orEmpty())
    }

    @Test
    fun propertyValues() {
        workspace()
        thermometer()
        val entity = boiler()
        // The two timestamps are 60 seconds apart, which gives the history a clear order.
        val times = listOf(Instant.fromEpochSeconds(1_700_000_000), Instant.fromEpochSeconds(1_700_000_060))
        client.batchPutPropertyValues(BatchPutPropertyValuesRequest {
            workspaceId = "plant"
            entries = listOf(PropertyValueEntry {
                entityPropertyReference = EntityPropertyReference { entityId = entity.entityId; componentName = "gauge"; propertyName = "temperature" }
                propertyValues = listOf(
                    PropertyValue { timestamp = times[0]; value = DataValue { doubleValue = 21.5 } },
                    PropertyValue { timestamp = times[1]; value = DataValue { doubleValue = 22.75 } },
                )
            })
        })

        val latest = client.getPropertyValue(GetPropertyValueRequest {
            workspaceId = "plant"; entityId = entity.entityId; componentName = "gauge"; selectedProperties = listOf("temperature")
        })
        // The latest value is expected to be 22.75, the one with the later timestamp, not the
        // first one written.
        assertEquals(22.75, latest.propertyValues!!.getValue("temperature").propertyValue!!.doubleValue)
        val history = client.getPropertyValueHistory(GetPropertyValueHistoryRequest {
            workspaceId = "plant"; entityId = entity.entityId; componentName = "gauge"; selectedProperties = listOf("temperature")
        })
        // History is expected in timestamp order, with each time paired with its value.
        assertEquals(listOf(times[0] to 21.5, times[1] to 22.75), history.propertyValues!!.single().values!!.map { it.timestamp to it.value.doubleValue })
    }

    @Test
    fun scenes() {
        workspace()
        client.createScene(CreateSceneRequest { workspaceId = "plant"; sceneId = "hall"; contentLocation = "s3://bucket/hall.json" })
        client.updateScene(UpdateSceneRequest { workspaceId = "plant"; sceneId = "hall"; description = "the boiler hall" })

        val scene = client.listScenes(ListScenesRequest { workspaceId = "plant" }).sceneSummaries!!.single()
        assertEquals(Triple("hall", "s3://bucket/hall.json", "the boiler hall"), Triple(scene.sceneId, scene.contentLocation, scene.description))

        client.deleteScene(DeleteSceneRequest { workspaceId = "plant"; sceneId = "hall" })
        assertEquals(0, client.listScenes(ListScenesRequest { workspaceId = "plant" }).sceneSummaries.orEmpty().size)
    }

    @Test
    fun syncJobs() {
        workspace()
        thermometer()
        // thermometer is created first because the sync resource listed below is expected to be
        // it.
        client.createSyncJob(CreateSyncJobRequest { workspaceId = "plant"; syncSource = "SITEWISE"; syncRole = "role" })

        val job = client.getSyncJob(GetSyncJobRequest { workspaceId = "plant"; syncSource = "SITEWISE" })
        assertEquals(Triple("plant", "SITEWISE", "role"), Triple(job.workspaceId, job.syncSource, job.syncRole))
        val resource = client.listSyncResources(ListSyncResourcesRequest { workspaceId = "plant"; syncSource = "SITEWISE" }).syncResources!!.single()
        assertEquals("thermometer", resource.resourceId)

        client.deleteSyncJob(DeleteSyncJobRequest { workspaceId = "plant"; syncSource = "SITEWISE" })
        assertThrows<ResourceNotFoundException> { client.getSyncJob(GetSyncJobRequest { workspaceId = "plant"; syncSource = "SITEWISE" }) }
    }

    @Test
    fun metadataTransferJobs() {
        // No workspace is created in this test; the transfer job is addressed only by its own id.
        client.createMetadataTransferJob(CreateMetadataTransferJobRequest {
            metadataTransferJobId = "move"
            sources = listOf(SourceConfiguration { type = SourceType.fromValue("s3"); s3Configuration { location = "s3://in" } })
            destination = DestinationConfiguration { s3Configuration = S3DestinationConfiguration { location = "s3://out" } }
        })

        val job = client.getMetadataTransferJob(GetMetadataTransferJobRequest { metadataTransferJobId = "move" })
        assertEquals("s3://in", job.sources!!.single().s3Configuration!!.location)
        assertEquals("s3://out", job.destination!!.s3Configuration!!.location)
        // A job read right after creation is expected to be in state Pending.
        assertEquals(MetadataTransferJobState.Pending, job.status!!.state)
    }

    @Test
    fun pricingPlan() {
        // Before any update the pricing plan reads as null, and after updatePricingPlan it reads
        // back as STANDARD.
        assertNull(client.getPricingPlan(GetPricingPlanRequest {}).pricingPlan)
        client.updatePricingPlan(UpdatePricingPlanRequest { pricingPlan = "STANDARD" })
        assertEquals("STANDARD", client.getPricingPlan(GetPricingPlanRequest {}).pricingPlan)
    }

    @Test
    fun tags() {
        val created = workspace(tags = mapOf("site" to "north"))
        // The arn returned by createWorkspace is used as resourceArn, so tags set at creation must
        // be listed under it.
        assertEquals(mapOf("site" to "north"), client.listTagsForResource(ListTagsForResourceRequest { resourceArn = created.arn }).tags)
    }

    @Test
    fun queries() {
        workspace()
        thermometer()
        val entity = boiler()

        // The query names two columns, and the single row is expected to hold the entity's id and
        // name in that order.
        val answer = client.executeQuery(ExecuteQueryRequest { workspaceId = "plant"; queryStatement = "SELECT entityId, entityName FROM entities" })
        assertEquals(listOf("entityId", "entityName"), answer.columnDescriptions!!.map { it.name })
        assertEquals(listOf(entity.entityId, "boiler"), answer.rows!!.single().values)
    }

    @Test
    fun serviceErrors() {
        workspace()
        // Creating plant a second time is expected to fail as ConflictException, with a message
        // and errorCode ConflictException.
        val conflict = assertThrows<ConflictException> { workspace() }
        assertNotNull(conflict.message)
        assertEquals("ConflictException", conflict.errorCode)
        // A statement the service rejects is expected to come back as ValidationException.
        assertThrows<ValidationException> { client.executeQuery(ExecuteQueryRequest { workspaceId = "plant"; queryStatement = "DROP entities" }) }
    }
}
