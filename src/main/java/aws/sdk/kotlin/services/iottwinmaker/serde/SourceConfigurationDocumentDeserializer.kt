/*
 * Reads one JSON object into a SourceConfiguration by building four field descriptors, walking the
 * object's keys and storing each recognised value on a builder. The three configuration keys pass
 * the same deserializer to their nested-document readers. The type key is read as a string and
 * mapped through SourceType.fromValue. Keys outside the four descriptors are skipped, and the
 * builder is finalized only after the loop ends.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.SourceConfiguration
import aws.sdk.kotlin.services.iottwinmaker.model.SourceType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSourceConfigurationDocument(deserializer: Deserializer): SourceConfiguration {
    val builder = SourceConfiguration.Builder()
    val IOTSITEWISECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("iotSiteWiseConfiguration"))
    val IOTTWINMAKERCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("iotTwinMakerConfiguration"))
    val S3CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("s3Configuration"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IOTSITEWISECONFIGURATION_DESCRIPTOR)
        field(IOTTWINMAKERCONFIGURATION_DESCRIPTOR)
        field(S3CONFIGURATION_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // findNextFieldIndex gives a registered descriptor's index for a known key and null once the
    // object has no more keys. Any other value falls to skipValue, which consumes the unknown
    // key's value so later keys still line up.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                IOTSITEWISECONFIGURATION_DESCRIPTOR.index -> builder.iotSiteWiseConfiguration = deserializeIotSiteWiseSourceConfigurationDocument(deserializer)
                IOTTWINMAKERCONFIGURATION_DESCRIPTOR.index -> builder.iotTwinMakerConfiguration = deserializeIotTwinMakerSourceConfigurationDocument(deserializer)
                S3CONFIGURATION_DESCRIPTOR.index -> builder.s3Configuration = deserializeS3SourceConfigurationDocument(deserializer)
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString().let { SourceType.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called after every key has been read and before build, so it acts on the fully populated
    // builder.
    builder.correctErrors()
    return builder.build()
}
