/*
 * Builds the HTTP request for the list-workspaces call: a POST to a fixed path whose JSON body
 * carries only the paging fields that are set. serialize creates the request builder and gets the
 * body bytes from serializeListWorkspacesOperationBody. It then adds the JSON content type unless
 * the body is empty or the header is already present.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ListWorkspacesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

public class ListWorkspacesOperationSerializer : HttpSerializer.NonStreaming<ListWorkspacesRequest> {
    override fun serialize(context: ExecutionContext, input: ListWorkspacesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST

        builder.url.path.encoded = "/workspaces-list"
        builder.body = HttpBody.fromBytes(serializeListWorkspacesOperationBody(context, input))
        // setMissing leaves any Content-Type that is already on the request as it is.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
/**
 * Writes the request's two optional paging fields as one JSON object and returns its bytes.
 */
internal fun serializeListWorkspacesOperationBody(context: ExecutionContext, input: ListWorkspacesRequest): ByteArray {
    val serializer = JsonSerializer()
    
            val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
            val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
               field(MAXRESULTS_DESCRIPTOR)
                field(NEXTTOKEN_DESCRIPTOR)
                
            }
    // Null inputs are left out rather than written as JSON null; for example, maxResults = 10 with
    // nextToken = null yields an object holding only maxResults.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.maxResults?.let{this.field(MAXRESULTS_DESCRIPTOR, it) }
input.nextToken?.let{this.field(NEXTTOKEN_DESCRIPTOR, it) }
        
    }
    return serializer.toByteArray()
}
