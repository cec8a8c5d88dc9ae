/*
 * Reads a DestinationConfiguration JSON object: its s3Configuration member goes to the S3
 * destination reader, and every other key is skipped.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.DestinationConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDestinationConfigurationDocument(deserializer: Deserializer): DestinationConfiguration {
    val builder = DestinationConfiguration.Builder()
    val S3CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("s3Configuration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3CONFIGURATION_DESCRIPTOR)
    }
    // The loop ends only when findNextFieldIndex returns null at the close of the object. A
    // missing s3Configuration leaves that builder member unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                S3CONFIGURATION_DESCRIPTOR.index -> builder.s3Configuration = deserializeS3DestinationConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs on the builder before build on every path, including an empty object.
    builder.correctErrors()
    return builder.build()
}
