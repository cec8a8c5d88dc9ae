/*
 * Turns the HTTP response of the list-workspaces call into either a ListWorkspacesResponse or a
 * thrown exception. ListWorkspacesOperationDeserializer checks the status first. A non-success
 * status goes to throwListWorkspacesError, which parses the restJson1 error envelope and hands off
 * to the exception deserializer for that error code. A success body is read field by field into
 * the response builder by deserializeListWorkspacesOperationBody. That function passes each list
 * element to deserializeWorkspaceSummaryDocument, and the builder goes through correctErrors
 * before build.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.ListWorkspacesResponse
import aws.sdk.kotlin.services.iottwinmaker.model.WorkspaceSummary
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer

internal fun throwListWorkspacesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes are attached to a copy of the call, and that copy is what the typed
    // exception deserializers below receive.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error envelope itself cannot be parsed, a generic IotTwinMakerException is thrown
    // with the parse failure as its cause, and its metadata has no parsed error details (null).
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw IotTwinMakerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // The error code picks the exception type; any code other than the four listed falls back to a
    // generic IotTwinMakerException carrying the parsed message.
    val exception = when (errorDetails.code) {
        "ServiceQuotaExceededException" ->
            ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" ->
            ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" ->
            InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" ->
            ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotTwinMakerException(errorDetails.message)
    }

    // Metadata is set on whichever exception was chosen, so typed and generic errors both carry
    // the wrapped response and the parsed details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}
/**
 * Reads one JSON object and matches its fields by their serial names; a field absent from the
 * payload leaves that builder property untouched.
 */
internal fun deserializeListWorkspacesOperationBody(builder: ListWorkspacesResponse.Builder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)

            val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
                    
                    val WORKSPACESUMMARIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("workspaceSummaries"))
                    
                val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                    field(NEXTTOKEN_DESCRIPTOR)
                    field(WORKSPACESUMMARIES_DESCRIPTOR)
                    
                }

                // findNextFieldIndex yields a known field's index, null at the end of the object,
                // or some other value for an unknown field, which is skipped rather than failing
                // the parse.
                deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                        loop@while (true) {
                            when(findNextFieldIndex()) {
                                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                                // The whole decoded list is assigned at once, so a repeated
                                // workspaceSummaries key replaces the earlier list.
                                WORKSPACESUMMARIES_DESCRIPTOR.index -> builder.workspaceSummaries =
                                    deserializer.deserializeList(WORKSPACESUMMARIES_DESCRIPTOR) {
                                        val col0 = mutableListOf<WorkspaceSummary>()
                                        while (hasNextElement()) {
                                            // A null array element raises
                                            // DeserializationException, so the list never holds
                                            // nulls; for example, [{...}, null] fails on the
                                            // second element.
                                            if (!nextHasValue()) { throw DeserializationException("Invalid server response, missing required field from 'workspaceSummaries'.") }
                                            val el0 = deserializeWorkspaceSummaryDocument(deserializer)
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

internal class ListWorkspacesOperationDeserializer : HttpDeserializer.NonStreaming<ListWorkspacesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListWorkspacesResponse {
        // throwListWorkspacesError returns Nothing, so a non-success status never reaches the builder.
        if (!call.response.status.isSuccess()) throwListWorkspacesError(context, call, payload)
        val builder = ListWorkspacesResponse.Builder()
        // With no payload no field is set, and the builder goes straight to correctErrors and
        // build.
        payload?.let { deserializeListWorkspacesOperationBody(builder, it) }
        return builder.correctErrors().build()
    }
}
