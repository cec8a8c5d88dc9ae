/*
 * Serializes a ListEntitiesRequest into JSON body bytes. filters becomes an array of one-key union
 * objects, maxResults a number and nextToken a string. Each key is written only when its member is
 * non-null.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ListEntitiesRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON body of ListEntities. Null members are left out, so a request with none set
 * gives an empty object.
 */
internal fun serializeListEntitiesOperationBody(context: ExecutionContext, input: ListEntitiesRequest): ByteArray {
    val serializer = JsonSerializer()
    // The JSON names here are the exact request keys, so renaming one changes the request sent.
    val FILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("filters"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FILTERS_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each filter is a one-member object, written by the union's own serializer.
        input.filters?.let {
            // A non-null empty list still writes "filters":[], while null leaves the key out.
            listField(FILTERS_DESCRIPTOR) {
                for (el0 in it) {
                    // asSdkSerializable pairs each element with
                    // serializeListEntitiesFilterDocument, so the list writer can emit it as a
                    // nested object.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeListEntitiesFilterDocument))
                }
            }
        }
        // Example: maxResults 25 with filters and nextToken null gives {"maxResults":25}.
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
