/*
 * Encodes an ExecuteQueryRequest as the JSON body of the query call, with queryStatement and
 * workspaceId as its two keys.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ExecuteQueryRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeExecuteQueryOperationBody(context: ExecutionContext, input: ExecuteQueryRequest): ByteArray {
    val serializer = JsonSerializer()
    val QUERYSTATEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("queryStatement"))
    val WORKSPACEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workspaceId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(QUERYSTATEMENT_DESCRIPTOR)
        field(WORKSPACEID_DESCRIPTOR)
    }

    // Neither member is checked for null, so every body carries both keys. For example,
    // queryStatement q and workspaceId w give {"queryStatement":"q","workspaceId":"w"}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(QUERYSTATEMENT_DESCRIPTOR, input.queryStatement)
        field(WORKSPACEID_DESCRIPTOR, input.workspaceId)
    }
    return serializer.toByteArray()
}
