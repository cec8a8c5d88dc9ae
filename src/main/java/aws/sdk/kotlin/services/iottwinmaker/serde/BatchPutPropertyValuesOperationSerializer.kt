/*
 * Builds the HTTP request for BatchPutPropertyValues as a POST to
 * workspaces/{workspaceId}/entity-properties with a JSON body. The serializer class sets the
 * method and path, then calls serializeBatchPutPropertyValuesOperationBody to produce the body
 * bytes. That function writes the entries list, with each entry written by
 * serializePropertyValueEntryDocument.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.BatchPutPropertyValuesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class BatchPutPropertyValuesOperationSerializer : HttpSerializer.NonStreaming<BatchPutPropertyValuesRequest> {
    override fun serialize(context: ExecutionContext, input: BatchPutPropertyValuesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workspaces"))
            // The workspace id is the only input value placed in the path. It uses the label
            // encoding, whereas the two fixed segments use plain path encoding.
            add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
            add(PercentEncoding.Path.encode("entity-properties"))
        }
        
        val payload = serializeBatchPutPropertyValuesOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type that is already on the builder and only adds the JSON
        // type when none is set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeBatchPutPropertyValuesOperationBody(context: ExecutionContext, input: BatchPutPropertyValuesRequest): ByteArray {
    val serializer = JsonSerializer()

    val ENTRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("entries"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENTRIES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When entries is null, the key is left out and only the surrounding JSON object is
        // written. An empty list is still written, as an empty array.
        input.entries?.let {
            listField(ENTRIES_DESCRIPTOR) {
                for (el0 in it) {
                        // Each entry is wrapped with the function reference that knows its fields
                        // and is written as a nested object inside the array.
                        serializeSdkSerializable(el0.asSdkSerializable(::serializePropertyValueEntryDocument))
                }
            }
        }
    }
    // The bytes returned here become the request body through HttpBody.fromBytes in serialize.
    return serializer.toByteArray()
}
