/*
 * Turns one JSON workspace object into a WorkspaceSummary. Descriptors for five members are
 * registered, and a field loop reads each known key from the caller's deserializer into a builder,
 * which is then corrected and built. The caller passes a deserializer rather than bytes, so this
 * function reads only the object at the deserializer's current position.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.WorkspaceSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one workspace summary. Members are named as in GetWorkspace's reply; unknown keys are
 * skipped.
 */
internal fun deserializeWorkspaceSummaryDocument(deserializer: Deserializer): WorkspaceSummary {
    val builder = WorkspaceSummary.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATIONDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationDateTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val UPDATEDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updateDateTime"))
    val WORKSPACEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workspaceId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATIONDATETIME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(UPDATEDATETIME_DESCRIPTOR)
        field(WORKSPACEID_DESCRIPTOR)
    }
    // The loop runs until findNextFieldIndex returns null. Key order in the JSON does not matter,
    // because each key is matched by index.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Both dates are read as epoch seconds, a JSON number, and creationDateTime and
                // updateDateTime use the same format.
                CREATIONDATETIME_DESCRIPTOR.index -> builder.creationDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                UPDATEDATETIME_DESCRIPTOR.index -> builder.updateDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                WORKSPACEID_DESCRIPTOR.index -> builder.workspaceId = deserializeString()
                // Unknown keys go to skipValue, which consumes nested arrays and objects whole.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
