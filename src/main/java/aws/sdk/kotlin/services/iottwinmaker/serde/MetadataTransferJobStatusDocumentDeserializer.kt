/*
 * Reads a MetadataTransferJobStatus from one JSON object on a deserializer shared with the caller.
 * The "state" string becomes a MetadataTransferJobState, and every other key is skipped. The
 * builder then goes through correctErrors and build.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.MetadataTransferJobState
import aws.sdk.kotlin.services.iottwinmaker.model.MetadataTransferJobStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Example: {"state":"s","extra":1} passes "s" to MetadataTransferJobState.fromValue and skips
 * extra.
 */
internal fun deserializeMetadataTransferJobStatusDocument(deserializer: Deserializer): MetadataTransferJobStatus {
    val builder = MetadataTransferJobStatus.Builder()
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The string-to-state mapping lives in MetadataTransferJobState.fromValue, not
                // here. A repeated "state" key keeps its last value.
                STATE_DESCRIPTOR.index -> builder.state = deserializeString().let { MetadataTransferJobState.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A missing "state" key leaves the builder's state unset when correctErrors runs.
    builder.correctErrors()
    return builder.build()
}
