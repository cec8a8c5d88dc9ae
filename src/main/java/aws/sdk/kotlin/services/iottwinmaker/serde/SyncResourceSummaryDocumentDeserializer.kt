/*
 * Turns one JSON object from a response into a SyncResourceSummary. A descriptor for each member
 * is registered on an object descriptor, and then a field loop reads each known key into a
 * builder. The nested status object is handed to deserializeSyncResourceStatusDocument on the same
 * deserializer.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.SyncResourceSummary
import aws.sdk.kotlin.services.iottwinmaker.model.SyncResourceType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one sync resource. The member names are those a sync resource filter matches on; the
 * nested status goes to the resource status reader.
 */
internal fun deserializeSyncResourceSummaryDocument(deserializer: Deserializer): SyncResourceSummary {
    val builder = SyncResourceSummary.Builder()
    // Each descriptor gets its index only when it is added to OBJ_DESCRIPTOR below, so it must be
    // registered there before the when can compare indexes.
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("externalId"))
    val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceId"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceType"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXTERNALID_DESCRIPTOR)
        field(RESOURCEID_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                EXTERNALID_DESCRIPTOR.index -> builder.externalId = deserializeString()
                RESOURCEID_DESCRIPTOR.index -> builder.resourceId = deserializeString()
                // The wire string is converted to SyncResourceType before it is stored.
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = SyncResourceType.fromValue(deserializeString())
                // Status is a nested struct, so its own function reads it from the same
                // deserializer and the loop then continues with the next key.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeSyncResourceStatusDocument(deserializer)
                // findNextFieldIndex returns null once the object ends, and the break lets
                // deserializeStruct close the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A key that never appears leaves its builder member as it was before the loop.
    return builder.correctErrors().build()
}
