/*
 * Turns the HTTP reply to a ListSyncResources call into either a ListSyncResourcesResponse or a
 * thrown exception. ListSyncResourcesOperationDeserializer.deserialize checks the status first. A
 * failed call goes to throwListSyncResourcesError, which reads the restJson1 error code and picks
 * a matching exception deserializer. A successful call has its JSON body read by
 * deserializeListSyncResourcesOperationBody into a response builder, which is then built. The
 * payload bytes are passed in already read, so each step works on the same byte array rather than
 * reading the call body again.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.ListSyncResourcesResponse
import aws.sdk.kotlin.services.iottwinmaker.model.SyncResourceSummary
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListSyncResourcesOperationDeserializer : HttpDeserializer.NonStreaming<ListSyncResourcesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListSyncResourcesResponse {
        val response = call.response
        // throwListSyncResourcesError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) throwListSyncResourcesError(context, call, payload)
        
        val builder = ListSyncResourcesResponse.Builder()
        // A null payload leaves nextToken and syncResources unset on the builder, and the response
        // is still built.
        if (payload != null) {
            deserializeListSyncResourcesOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListSyncResourcesError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The copied call carries the read payload in its response, so the exception deserializers and
    // the error metadata can use the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, the cause is kept and a generic service exception is
        // thrown, with metadata taken from the wrapped response only.
        throw IotTwinMakerException("Failed to parse response as 'restJson1' error", ex).also { e ->
            e.setAseErrorMetadata(wrappedCall.response)
        }
    }

    // This matches on the parsed error code, so "ThrottlingException" is built by
    // ThrottlingExceptionDeserializer. An unlisted code falls back to a plain
    // IotTwinMakerException with the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotTwinMakerException(errorDetails.message)
    }

    throw ex.also { e ->
        e.setAseErrorMetadata(wrappedResponse, errorDetails)
    }
}

internal fun deserializeListSyncResourcesOperationBody(builder: ListSyncResourcesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val SYNCRESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("syncResources"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(SYNCRESOURCES_DESCRIPTOR)
    }
    // Fields are read until findNextFieldIndex returns null, and unknown keys are skipped. For
    // example, {"nextToken":"t","syncResources":[{}],"x":1} sets nextToken to "t" and one summary,
    // and ignores "x".
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                SYNCRESOURCES_DESCRIPTOR.index -> builder.syncResources = deserializer.deserializeList(SYNCRESOURCES_DESCRIPTOR) {
                    val col0 = mutableListOf<SyncResourceSummary>()
                    while (hasNextElement()) {
                        // A JSON null inside the syncResources array fails the whole response
                        // instead of being dropped or added as null.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'syncResources'.")
                        val el0 = deserializeSyncResourceSummaryDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
