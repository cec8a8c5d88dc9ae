/*
 * Reads an IotTwinMakerSourceConfiguration from one JSON object on a deserializer shared with the
 * caller. Only the "workspace" string is kept, and every other key is skipped. The builder then
 * goes through correctErrors and build.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerSourceConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeIotTwinMakerSourceConfigurationDocument(deserializer: Deserializer): IotTwinMakerSourceConfiguration {
    val builder = IotTwinMakerSourceConfiguration.Builder()
    val WORKSPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workspace"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(WORKSPACE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Example: {"workspace":"ws1","extra":true} sets workspace to "ws1" and skips
                // extra. A repeated key keeps its last value.
                WORKSPACE_DESCRIPTOR.index -> builder.workspace = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A missing "workspace" key leaves the builder's workspace unset when correctErrors runs.
    builder.correctErrors()
    return builder.build()
}
