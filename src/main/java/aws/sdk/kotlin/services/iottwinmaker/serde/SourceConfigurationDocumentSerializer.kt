/*
 * Writes a SourceConfiguration as one JSON object whose four keys use the same names and kinds as
 * the matching deserializer. The type is always written from its enum's string value. Each of the
 * three configuration members is emitted only when it is non-null, and its nested object is
 * written by the matching serializer function, passed as a function reference.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.SourceConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeSourceConfigurationDocument(serializer: Serializer, input: SourceConfiguration) {
    val IOTSITEWISECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("iotSiteWiseConfiguration"))
    val IOTTWINMAKERCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("iotTwinMakerConfiguration"))
    val S3CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("s3Configuration"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    // Each descriptor passed to field inside serializeStruct is registered here first.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IOTSITEWISECONFIGURATION_DESCRIPTOR)
        field(IOTTWINMAKERCONFIGURATION_DESCRIPTOR)
        field(S3CONFIGURATION_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Unlike the other members, type is read without a null check, so it is written on every
        // call.
        field(TYPE_DESCRIPTOR, input.type.value)
        input.s3Configuration?.let { field(S3CONFIGURATION_DESCRIPTOR, it, ::serializeS3SourceConfigurationDocument) }
        input.iotSiteWiseConfiguration?.let { field(IOTSITEWISECONFIGURATION_DESCRIPTOR, it, ::serializeIotSiteWiseSourceConfigurationDocument) }
        input.iotTwinMakerConfiguration?.let { field(IOTTWINMAKERCONFIGURATION_DESCRIPTOR, it, ::serializeIotTwinMakerSourceConfigurationDocument) }
    }
}
