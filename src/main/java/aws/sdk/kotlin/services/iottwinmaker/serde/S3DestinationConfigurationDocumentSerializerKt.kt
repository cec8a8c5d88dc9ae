/*
 * Writes an S3DestinationConfiguration as a JSON object with one "location" string. A field
 * descriptor names the key and an object descriptor lists it, and both are rebuilt on every call
 * before the struct is written.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.S3DestinationConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeS3DestinationConfigurationDocument(serializer: Serializer, input: S3DestinationConfiguration) {
    val LOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("location"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LOCATION_DESCRIPTOR)
    }

    // The location value goes out under the key set by LOCATION_DESCRIPTOR's JsonSerialName.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(LOCATION_DESCRIPTOR, input.location)
    }
}
