/*
 * Builds a SyncJobSummary from a JSON object holding three string fields, two epoch-second
 * timestamps and a nested status. Each key is looked up by descriptor index. "status" is delegated
 * to deserializeSyncJobStatusDocument, which reads its own error and state members before control
 * returns to this loop.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.SyncJobSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeSyncJobSummaryDocument(deserializer: Deserializer): SyncJobSummary {
    val builder = SyncJobSummary.Builder()
    val arnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val creationDateTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationDateTime"))
    val statusDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))
    val syncSourceDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("syncSource"))
    val updateDateTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updateDateTime"))
    val workspaceIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workspaceId"))
    // A field added to the summary needs a descriptor registered here and a matching branch in the
    // when below, because keys without a registered descriptor fall through to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(arnDescriptor)
        field(creationDateTimeDescriptor)
        field(statusDescriptor)
        field(syncSourceDescriptor)
        field(updateDateTimeDescriptor)
        field(workspaceIdDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                arnDescriptor.index -> builder.arn = deserializeString()
                // Timestamps arrive as epoch seconds, so 12.5 becomes 12 seconds plus 500
                // milliseconds after the epoch.
                creationDateTimeDescriptor.index -> builder.creationDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                statusDescriptor.index -> builder.status = deserializeSyncJobStatusDocument(deserializer)
                syncSourceDescriptor.index -> builder.syncSource = deserializeString()
                // updateDateTime uses the same epoch-seconds format as creationDateTime, so both
                // are expected as numbers rather than date strings.
                updateDateTimeDescriptor.index -> builder.updateDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                workspaceIdDescriptor.index -> builder.workspaceId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Keys never seen leave their builder properties unset, and a key repeated in the input keeps
    // only its last value.
    return builder.correctErrors().build()
}
