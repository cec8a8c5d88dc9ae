/*
 * Reads a JSON object into an S3SourceConfiguration. Descriptors map the "location" key to a field
 * index, and a loop pulls fields until none remain. The builder then runs correctErrors before
 * build.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.S3SourceConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeS3SourceConfigurationDocument(deserializer: Deserializer): S3SourceConfiguration {
    val builder = S3SourceConfiguration.Builder()
    val LOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("location"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LOCATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields may arrive in any order. An unknown key such as "region" is skipped rather than
        // stopping the read, and a null index ends the loop.
        loop@while (true) {
            when (findNextFieldIndex()) {
                LOCATION_DESCRIPTOR.index -> builder.location = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
