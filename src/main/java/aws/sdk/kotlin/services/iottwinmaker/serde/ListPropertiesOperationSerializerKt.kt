/*
 * Builds the JSON body for the ListProperties call. Field descriptors give each JSON key and its
 * kind, and an object descriptor groups them. A JsonSerializer then writes one object whose keys
 * follow the order of the field calls below.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ListPropertiesRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeListPropertiesOperationBody(context: ExecutionContext, input: ListPropertiesRequest): ByteArray {
    val serializer = JsonSerializer()
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentName"))
    val COMPONENTPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentPath"))
    val ENTITYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("entityId"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTNAME_DESCRIPTOR)
        field(COMPONENTPATH_DESCRIPTOR)
        field(ENTITYID_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    // Each member is written only when it is non-null, so unset members are left out instead of
    // being sent as null. For example, entityId "e1" and maxResults 10 alone give
    // {"entityId":"e1","maxResults":10}.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
            input.componentName?.let { field(COMPONENTNAME_DESCRIPTOR, it) }
            input.componentPath?.let { field(COMPONENTPATH_DESCRIPTOR, it) }
            input.entityId?.let { field(ENTITYID_DESCRIPTOR, it) }
            input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
            input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        }.endStruct()
    // The finished object is returned as bytes, which the serializer class wraps as the HTTP body.
    return serializer.toByteArray()
}
