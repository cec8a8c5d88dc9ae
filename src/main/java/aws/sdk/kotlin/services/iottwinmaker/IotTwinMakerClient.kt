/*
 * Maps each service operation onto one blocking HTTP exchange. Every public method pairs its
 * request type with that operation's serializer and deserializer and passes them to roundTrip.
 * roundTrip turns the serialized smithy request into a JDK HttpRequest aimed at the configured
 * base address and sends it on the single HttpClient this instance holds. It then wraps the reply
 * back into a smithy HttpResponse for the deserializer. Each call makes its own ExecutionContext,
 * shared only by its serializer and deserializer, so calls share no state besides the HttpClient.
 */
package aws.sdk.kotlin.services.iottwinmaker

import aws.sdk.kotlin.services.iottwinmaker.model.*
import aws.sdk.kotlin.services.iottwinmaker.serde.*
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest

/**
 * Runs each operation against the service at [endpoint], e.g. "http://127.0.0.1:8080". A reply
 * that is not a success is thrown as the typed exception its error code names, else as
 * IotTwinMakerException.
 */
public class IotTwinMakerClient(private val endpoint: String) {
    /**
     * Built once per client and reused by every operation with the JDK defaults. Neither it nor
     * the requests built below set a timeout, so a call waits as long as the send does.
     */
    private val http = HttpClient.newHttpClient()

    /**
     * Each operation below is a one-line delegation. The serializer's input type and the
     * deserializer's output type fix the request and response types, so each operation needs both
     * classes for the same pair.
     */
    public fun batchPutPropertyValues(input: BatchPutPropertyValuesRequest): BatchPutPropertyValuesResponse = roundTrip(input, BatchPutPropertyValuesOperationSerializer(), BatchPutPropertyValuesOperationDeserializer())
    public fun createComponentType(input: CreateComponentTypeRequest): CreateComponentTypeResponse = roundTrip(input, CreateComponentTypeOperationSerializer(), CreateComponentTypeOperationDeserializer())
    public fun createEntity(input: CreateEntityRequest): CreateEntityResponse = roundTrip(input, CreateEntityOperationSerializer(), CreateEntityOperationDeserializer())
    public fun createMetadataTransferJob(input: CreateMetadataTransferJobRequest): CreateMetadataTransferJobResponse = roundTrip(input, CreateMetadataTransferJobOperationSerializer(), CreateMetadataTransferJobOperationDeserializer())
    public fun createScene(input: CreateSceneRequest): CreateSceneResponse = roundTrip(input, CreateSceneOperationSerializer(), CreateSceneOperationDeserializer())
    public fun createSyncJob(input: CreateSyncJobRequest): CreateSyncJobResponse = roundTrip(input, CreateSyncJobOperationSerializer(), CreateSyncJobOperationDeserializer())
    public fun createWorkspace(input: CreateWorkspaceRequest): CreateWorkspaceResponse = roundTrip(input, CreateWorkspaceOperationSerializer(), CreateWorkspaceOperationDeserializer())
    public fun deleteComponentType(input: DeleteComponentTypeRequest): DeleteComponentTypeResponse = roundTrip(input, DeleteComponentTypeOperationSerializer(), DeleteComponentTypeOperationDeserializer())
    public fun deleteEntity(input: DeleteEntityRequest): DeleteEntityResponse = roundTrip(input, DeleteEntityOperationSerializer(), DeleteEntityOperationDeserializer())
    public fun deleteScene(input: DeleteSceneRequest): DeleteSceneResponse = roundTrip(input, DeleteSceneOperationSerializer(), DeleteSceneOperationDeserializer())
    public fun deleteSyncJob(input: DeleteSyncJobRequest): DeleteSyncJobResponse = roundTrip(input, DeleteSyncJobOperationSerializer(), DeleteSyncJobOperationDeserializer())
    public fun deleteWorkspace(input: DeleteWorkspaceRequest): DeleteWorkspaceResponse = roundTrip(input, DeleteWorkspaceOperationSerializer(), DeleteWorkspaceOperationDeserializer())
    public fun executeQuery(input: ExecuteQueryRequest): ExecuteQueryResponse = roundTrip(input, ExecuteQueryOperationSerializer(), ExecuteQueryOperationDeserializer())
    public fun getComponentType(input: GetComponentTypeRequest): GetComponentTypeResponse = roundTrip(input, GetComponentTypeOperationSerializer(), GetComponentTypeOperationDeserializer())
    public fun getMetadataTransferJob(input: GetMetadataTransferJobRequest): GetMetadataTransferJobResponse = roundTrip(input, GetMetadataTransferJobOperationSerializer(), GetMetadataTransferJobOperationDeserializer())
    public fun getPricingPlan(input: GetPricingPlanRequest): GetPricingPlanResponse = roundTrip(input, GetPricingPlanOperationSerializer(), GetPricingPlanOperationDeserializer())
    public fun getPropertyValue(input: GetPropertyValueRequest): GetPropertyValueResponse = roundTrip(input, GetPropertyValueOperationSerializer(), GetPropertyValueOperationDeserializer())
    public fun getPropertyValueHistory(input: GetPropertyValueHistoryRequest): GetPropertyValueHistoryResponse = roundTrip(input, GetPropertyValueHistoryOperationSerializer(), GetPropertyValueHistoryOperationDeserializer())
    public fun getSyncJob(input: GetSyncJobRequest): GetSyncJobResponse = roundTrip(input, GetSyncJobOperationSerializer(), GetSyncJobOperationDeserializer())
    public fun getWorkspace(input: GetWorkspaceRequest): GetWorkspaceResponse = roundTrip(input, GetWorkspaceOperationSerializer(), GetWorkspaceOperationDeserializer())
    public fun listComponentTypes(input: ListComponentTypesRequest): ListComponentTypesResponse = roundTrip(input, ListComponentTypesOperationSerializer(), ListComponentTypesOperationDeserializer())
    public fun listComponents(input: ListComponentsRequest): ListComponentsResponse = roundTrip(input, ListComponentsOperationSerializer(), ListComponentsOperationDeserializer())
    public fun listEntities(input: ListEntitiesRequest): ListEntitiesResponse = roundTrip(input, ListEntitiesOperationSerializer(), ListEntitiesOperationDeserializer())
    public fun listProperties(input: ListPropertiesRequest): ListPropertiesResponse = roundTrip(input, ListPropertiesOperationSerializer(), ListPropertiesOperationDeserializer())
    public fun listScenes(input: ListScenesRequest): ListScenesResponse = roundTrip(input, ListScenesOperationSerializer(), ListScenesOperationDeserializer())
    public fun listSyncResources(input: ListSyncResourcesRequest): ListSyncResourcesResponse = roundTrip(input, ListSyncResourcesOperationSerializer(), ListSyncResourcesOperationDeserializer())
    public fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse = roundTrip(input, ListTagsForResourceOperationSerializer(), ListTagsForResourceOperationDeserializer())
    public fun listWorkspaces(input: ListWorkspacesRequest): ListWorkspacesResponse = roundTrip(input, ListWorkspacesOperationSerializer(), ListWorkspacesOperationDeserializer())
    public fun updateComponentType(input: UpdateComponentTypeRequest): UpdateComponentTypeResponse = roundTrip(input, UpdateComponentTypeOperationSerializer(), UpdateComponentTypeOperationDeserializer())
    public fun updateEntity(input: UpdateEntityRequest): UpdateEntityResponse = roundTrip(input, UpdateEntityOperationSerializer(), UpdateEntityOperationDeserializer())
    public fun updatePricingPlan(input: UpdatePricingPlanRequest): UpdatePricingPlanResponse = roundTrip(input, UpdatePricingPlanOperationSerializer(), UpdatePricingPlanOperationDeserializer())
    public fun updateScene(input: UpdateSceneRequest): UpdateSceneResponse = roundTrip(input, UpdateSceneOperationSerializer(), UpdateSceneOperationDeserializer())
    public fun updateWorkspace(input: UpdateWorkspaceRequest): UpdateWorkspaceResponse = roundTrip(input, UpdateWorkspaceOperationSerializer(), UpdateWorkspaceOperationDeserializer())

    /**
     * Serializes input, performs the exchange and returns what deserializer makes of the reply. It
     * never reads the status code itself, so telling success from failure is left entirely to
     * deserializer.
     */
    private fun <I, O> roundTrip(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        // A fresh context per call. The same instance reaches both serializer and deserializer, so
        // anything the serializer records in it is visible when the reply is read.
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        // The query string exactly as the serialized URL renders it, used unchanged below.
        val query = request.url.parameters.encoded
        val uri = URI.create(endpoint.trimEnd('/') + request.url.path.encoded + if (query.isEmpty()) "" else "?$query")
        // The whole request body is read into memory before sending; null is sent as no body
        // below.
        val body = request.body.readAll()
        // The method is passed by name. A null body becomes noBody(), while any byte array, even
        // an empty one, is sent as given.
        val send = HttpRequest.newBuilder(uri)
            .method(request.method.name, if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofByteArray(body))
        // Every serialized header is copied onto the JDK request one name at a time.
        request.headers.toMap().forEach { (name, value) -> send.header(name, value) }
        // Blocks until the whole reply body is read into a byte array. Connection and I/O failures
        // surface here as exceptions from send, not as a reply.
        val reply = http.send(send.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray())
        // An empty body goes on as no payload, so a deserializer reads nothing rather than "".
        val payload = reply.body().takeIf { it.isNotEmpty() }
        // Status, headers (each name with its list of values) and payload are rewrapped in smithy
        // types, the same kind the request side used.
        val response = HttpResponse(HttpStatusCode(reply.statusCode()), Headers(reply.headers().map()), HttpBody.fromBytes(payload))
        // The same bytes go in twice: as the response body and as the separate third argument.
        return deserializer.deserialize(context, HttpCall(response), payload)
    }
}
