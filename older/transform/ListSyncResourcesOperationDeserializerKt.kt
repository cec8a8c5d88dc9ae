/*
 * Turns a ListSyncResources HTTP response into either a thrown service exception or a filled
 * response builder. On the error path the body is read once and put back into a copied call, so
 * the error-specific deserializer can read the same bytes again. The restJson1 error code then
 * picks which exception to build, and error metadata is attached before it is thrown. On the
 * success path the top-level JSON object is read field by field into the builder's nextToken and
 * syncResources.
 */
@file:JvmName("ListSyncResourcesOperationDeserializerKt")

package aws.sdk.kotlin.services.iottwinmaker.transform

import aws.sdk.kotlin.services.iottwinmaker.model.IoTTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.ListSyncResourcesResponse
import aws.sdk.kotlin.services.iottwinmaker.model.SyncResourceSummary
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwListSyncResourcesError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream is used up here. The wrapped response and call carry the buffered bytes, so
    // the deserializers chosen below can read the payload again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw IoTTwinMakerException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedResponse, null) }
    }

    // Any code not listed falls back to a generic exception that carries only the parsed message.
    // Every branch gets its metadata set before the throw.
    throw when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        else -> IoTTwinMakerException(errorDetails.message)
    }.also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
}

internal fun deserializeListSyncResourcesOperationBody(builder: ListSyncResourcesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The object descriptor gives each field an index. findNextFieldIndex matches that index to
    // choose a branch below.
    val NEXT_TOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken") )
    val SYNC_RESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("syncResources") )
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXT_TOKEN_DESCRIPTOR)
        field(SYNC_RESOURCES_DESCRIPTOR)
    }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Null means the object has no more fields, which ends the loop. Unrecognized fields
            // are skipped rather than rejected.
            when (findNextFieldIndex()) {
                NEXT_TOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                SYNC_RESOURCES_DESCRIPTOR.index -> builder.syncResources = deserializer.deserializeList(SYNC_RESOURCES_DESCRIPTOR) {
                        val col0 = mutableListOf<SyncResourceSummary>()
                        while (hasNextElement()) {
                            // JSON null elements are read and dropped. For example, [a, null, b]
                            // gives a list of two summaries.
                            val el0 = if (nextHasValue()) {
                                deserializeSyncResourceSummaryDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            if (el0 != null) { col0.add(el0) }
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
