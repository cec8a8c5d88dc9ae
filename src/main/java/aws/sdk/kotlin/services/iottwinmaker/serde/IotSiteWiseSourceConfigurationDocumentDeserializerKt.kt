/*
 * Reads an IotSiteWiseSourceConfiguration from the caller's deserializer by consuming and
 * discarding every key of one JSON object. The stream is then left just past that object.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.IotSiteWiseSourceConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/**
 * The configuration has no members, so every key in the object is skipped.
 */
internal fun deserializeIotSiteWiseSourceConfigurationDocument(deserializer: Deserializer): IotSiteWiseSourceConfiguration {
    val builder = IotSiteWiseSourceConfiguration.Builder()
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {}
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each value still has to be skipped and not just ignored. Otherwise the shared
        // deserializer would stay inside the object for the caller's next read.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Example: {"a":1,"b":[2]} reads as a configuration with nothing set.
    builder.correctErrors()
    return builder.build()
}
