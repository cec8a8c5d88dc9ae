package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.BatchPutPropertyValuesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class BatchPutPropertyValuesOperationSerializer : HttpSerialize<BatchPutPropertyValuesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: BatchPutPropertyValuesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = listOf(
                "workspaces",
                input.workspaceId.toString().encodeLabel(),
                "entity-properties")
                .joinToString(prefix = "/", separator = "/")
        }
        
        val payload = serializeBatchPutPropertyValuesOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the request.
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
        // A null entries list omits the field entirely, giving "{}", while an empty list is
        // written as "entries":[].
        input.entries?.let {
            listField(ENTRIES_DESCRIPTOR) {
                for (el0 in it) {
                        // Each element is written through serializePropertyValueEntryDocument as a
                        // nested JSON object.
                        serializeSdkSerializable(el0.asSdkSerializable(::serializePropertyValueEntryDocument))
                }
            }
        }
    }
    return serializer.toByteArray()
}
