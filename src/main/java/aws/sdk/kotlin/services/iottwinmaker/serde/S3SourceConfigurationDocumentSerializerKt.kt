/*
 * Writes an S3SourceConfiguration as a JSON object with one "location" string. It uses the same
 * key name as the deserializer in this package, so a written value reads back into the same field.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.S3SourceConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeS3SourceConfigurationDocument(serializer: Serializer, input: S3SourceConfiguration) {
    val LOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("location"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LOCATION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(LOCATION_DESCRIPTOR, input.location)
    }
}
