/*
 * Parses a JSON object into a SyncJobStatus. "error" is handed to deserializeErrorDetailsDocument
 * on the same deserializer, and the "state" string is converted with SyncJobState.fromValue. The
 * descriptors are built again on each call, and their indices are what findNextFieldIndex reports.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.SyncJobStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSyncJobStatusDocument(deserializer: Deserializer): SyncJobStatus {
    val builder = SyncJobStatus.Builder()
    val errorDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("error"))
    val stateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(errorDescriptor)
        field(stateDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader consumes the whole error object, so the loop resumes at the
                // next key of this object.
                errorDescriptor.index -> builder.error = deserializeErrorDetailsDocument(deserializer)
                stateDescriptor.index -> builder.state = aws.sdk.kotlin.services.iottwinmaker.model.SyncJobState.fromValue(deserializeString())
                // A null index marks the end of the object, any other unmatched index has its
                // value skipped, and absent fields remain unset on the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.correctErrors().build()
}
