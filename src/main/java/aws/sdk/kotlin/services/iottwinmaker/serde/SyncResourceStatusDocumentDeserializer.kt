/*
 * Decodes a JSON object into a SyncResourceStatus, with "error" parsed by
 * deserializeErrorDetailsDocument and "state" mapped through SyncResourceState.fromValue. Its
 * shape matches the job-level status reader and differs only in the target types.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.SyncResourceStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSyncResourceStatusDocument(deserializer: Deserializer): SyncResourceStatus {
    val builder = SyncResourceStatus.Builder()
    val errorDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("error"))
    val stateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(errorDescriptor)
        field(stateDescriptor)
    }
    // Fields may arrive in any order. Each pass reads one key and its value, unknown keys are
    // skipped, and a null index ends the object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                errorDescriptor.index -> builder.error = deserializeErrorDetailsDocument(deserializer)
                stateDescriptor.index -> builder.state = aws.sdk.kotlin.services.iottwinmaker.model.SyncResourceState.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Missing fields leave builder properties unset, and correctErrors is applied before build.
    return builder.correctErrors().build()
}
