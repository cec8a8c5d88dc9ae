/*
 * Turns the HTTP response of an ExecuteQuery call into either an ExecuteQueryResponse or a thrown
 * exception. ExecuteQueryOperationDeserializer checks the status first. On a non-success status it
 * hands off to throwExecuteQueryError, which reads the restJson1 error code and picks the matching
 * exception deserializer. On success the payload goes to deserializeExecuteQueryOperationBody,
 * which fills one builder field by field from the JSON object.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ColumnDescription
import aws.sdk.kotlin.services.iottwinmaker.model.ExecuteQueryResponse
import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.Row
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

/**
 * The return type is Nothing because every path throws: either the parse-failure exception or the
 * exception chosen from the error code.
 */
internal fun throwExecuteQueryError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload, already read, is re-attached with withPayload, so each error deserializer
    // below can read the same bytes again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error details cannot be parsed, a generic IotTwinMakerException is thrown with the
    // parse failure as its cause and null error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw IotTwinMakerException("Failed to parse response as 'restJson1' error", ex).also { setAseErrorMetadata(it, wrappedResponse, null) }
    }

    // The code is matched as an exact string. Any code not listed here, such as one the service
    // adds later, becomes a generic IotTwinMakerException that carries only the parsed message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "QueryTimeoutException" -> QueryTimeoutExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotTwinMakerException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, including the generic fallback,
    // before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Only keys present in the payload are assigned, so a field missing from the JSON stays unset on
 * the builder.
 */
internal fun deserializeExecuteQueryOperationBody(builder: ExecuteQueryResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val COLUMNDESCRIPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("columnDescriptions"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val ROWS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("rows"))
    // findNextFieldIndex matches each JSON key against the descriptors registered here, so only
    // these three names are recognised.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COLUMNDESCRIPTIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(ROWS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null. Keys it does not recognise go
        // to skipValue, which moves the parser past their value so the next key can be read.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The parsed list replaces builder.columnDescriptions outright. If the key appears
                // twice, the second list wins.
                COLUMNDESCRIPTIONS_DESCRIPTOR.index -> builder.columnDescriptions =
                    deserializer.deserializeList(COLUMNDESCRIPTIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<ColumnDescription>()
                        while (hasNextElement()) {
                            // null elements are rejected rather than dropped
                            val el0 = if (nextHasValue()) { deserializeColumnDescriptionDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'columnDescriptions'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                ROWS_DESCRIPTOR.index -> builder.rows =
                    deserializer.deserializeList(ROWS_DESCRIPTOR) {
                        val col0 = mutableListOf<Row>()
                        while (hasNextElement()) {
                            // Null rows are rejected, as with column descriptions.
                            val el0 = if (nextHasValue()) { deserializeRowDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'rows'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                // A null index means the object has no more fields.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class ExecuteQueryOperationDeserializer : HttpDeserializer.NonStreaming<ExecuteQueryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ExecuteQueryResponse {
        // Because throwExecuteQueryError never returns, the code below runs only for success
        // statuses.
        if (!call.response.status.isSuccess()) throwExecuteQueryError(context, call, payload)
        val builder = ExecuteQueryResponse.Builder()
        // A null payload skips body parsing, leaving the builder with no fields set.
        payload?.let { deserializeExecuteQueryOperationBody(builder, it) }
        // correctErrors is applied to the builder before build.
        return builder.correctErrors().build()
    }
}
