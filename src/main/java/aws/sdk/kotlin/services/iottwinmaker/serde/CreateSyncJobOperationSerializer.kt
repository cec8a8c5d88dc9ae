/*
 * Builds the HTTP request for CreateSyncJob. It sends a POST to
 * workspaces/{workspaceId}/sync-jobs/{syncSource}, where both ids go in the path, and syncRole and
 * tags go in a JSON body. serializeCreateSyncJobOperationBody produces the body bytes and the
 * serializer class wraps them, adding a JSON Content-Type when the body is not empty.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateSyncJobRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreateSyncJobOperationSerializer : HttpSerializer.NonStreaming<CreateSyncJobRequest> {
    override fun serialize(context: ExecutionContext, input: CreateSyncJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Literal segments use path encoding, and workspaceId and syncSource use label encoding,
        // so each input value is encoded as one path segment.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workspaces"))
            add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
            add(PercentEncoding.Path.encode("sync-jobs"))
            add(PercentEncoding.SmithyLabel.encode(input.syncSource))
        }
        val bodyBytes = serializeCreateSyncJobOperationBody(context, input)
        builder.body = HttpBody.fromBytes(bodyBytes)
        // setMissing keeps any Content-Type already present on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Only syncRole and tags are written; null members are left out, so a request with only syncRole
 * set yields an object with just the syncRole key.
 */
internal fun serializeCreateSyncJobOperationBody(context: ExecutionContext, input: CreateSyncJobRequest): ByteArray {
        val serializer = JsonSerializer()
        val SYNCROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("syncRole"))
        val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            
            field(SYNCROLE_DESCRIPTOR)
            field(TAGS_DESCRIPTOR)
        }    
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.syncRole?.let {field(SYNCROLE_DESCRIPTOR, it) }
            input.tags?.let {
                // Each map entry is written as one key and value pair inside the tags object,
                // following the map's iteration order.
                mapField(TAGS_DESCRIPTOR) {
                    for ((key, value) in it) {
                        entry(key,value)
                    }
                }
            }
        }
        return serializer.toByteArray()
    }
