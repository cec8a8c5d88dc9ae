/*
 * Writes the ListComponentTypes request body as a JSON object with up to three keys: filters,
 * maxResults and nextToken. The field descriptors are rebuilt on each call and registered on one
 * object descriptor that the JsonSerializer struct is opened with. Each key is written only when
 * its input value is non-null, so an input with all three null gives an empty object. workspaceId
 * is not written here because the request serializer puts it in the URL path.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ListComponentTypesRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeListComponentTypesOperationBody(context: ExecutionContext, input: ListComponentTypesRequest): ByteArray {
    val serializer = JsonSerializer()
    val FILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("filters"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FILTERS_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)
    // A non-null but empty filters list still writes the filters key with an empty array; only
    // null omits it.
    input.filters?.let { filtersList ->
        struct.listField(FILTERS_DESCRIPTOR) {
            for (filtersItem in filtersList) {
                // Each filter element is written as a nested object by
                // serializeListComponentTypesFilterDocument.
                serializeSdkSerializable(asSdkSerializable(filtersItem, ::serializeListComponentTypesFilterDocument))
            }
        }
    }
    input.maxResults?.let { struct.field(MAXRESULTS_DESCRIPTOR, it) }
    input.nextToken?.let { struct.field(NEXTTOKEN_DESCRIPTOR, it) }
    // The struct must be closed before toByteArray so the output includes the closing brace of the
    // object.
    struct.endStruct()
    return serializer.toByteArray()
}
