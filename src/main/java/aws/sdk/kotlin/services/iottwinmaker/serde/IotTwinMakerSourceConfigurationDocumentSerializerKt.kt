/*
 * Writes an IotTwinMakerSourceConfiguration as a JSON object with the single key "workspace", into
 * a serializer the caller supplies. It uses the same key that
 * deserializeIotTwinMakerSourceConfigurationDocument reads.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerSourceConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeIotTwinMakerSourceConfigurationDocument(serializer: Serializer, input: IotTwinMakerSourceConfiguration) {
    val WORKSPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workspace"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(WORKSPACE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // workspace is written without a null check. Example: "ws1" gives {"workspace":"ws1"}.
        field(WORKSPACE_DESCRIPTOR, input.workspace)
    }
}
