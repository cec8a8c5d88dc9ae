/*
 * Encodes the description and role of an UpdateWorkspaceRequest as a JSON object for the request
 * body. The workspace id is left out here because the serializer places it in the URL path
 * instead.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.UpdateWorkspaceRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeUpdateWorkspaceOperationBody(context: ExecutionContext, input: UpdateWorkspaceRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("role"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(ROLE_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // Null fields are omitted rather than written as null, so when both are null the body is
        // the empty object {}.
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.role?.let { field(ROLE_DESCRIPTOR, it) }
    }.endStruct()

    return serializer.toByteArray()
}
