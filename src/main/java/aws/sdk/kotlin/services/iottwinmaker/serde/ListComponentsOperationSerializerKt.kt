/*
 * Builds the JSON request body for listing components. Each of componentPath, maxResults and
 * nextToken is written under its JSON name only when the request holds a non-null value, and the
 * finished object is returned as bytes.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ListComponentsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeListComponentsOperationBody(context: ExecutionContext, input: ListComponentsRequest): ByteArray {
    val serializer = JsonSerializer()
    run {
        val COMPONENTPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentPath"))
        val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
        val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(COMPONENTPATH_DESCRIPTOR)
            field(MAXRESULTS_DESCRIPTOR)
            field(NEXTTOKEN_DESCRIPTOR)
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // A null member is left out of the object rather than written as JSON null, so a
            // request with all three unset serializes to an empty object.
            input.componentPath?.let { field(COMPONENTPATH_DESCRIPTOR, it) }
            input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
            input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        }
    }
    // toByteArray runs only after serializeStruct has closed the object, so the bytes hold one
    // complete JSON object.
    return serializer.toByteArray()
}
