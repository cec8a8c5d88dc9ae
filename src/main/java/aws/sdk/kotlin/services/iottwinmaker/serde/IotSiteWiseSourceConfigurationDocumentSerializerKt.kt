package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.IotSiteWiseSourceConfiguration
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The configuration has no members, so it is written as an empty object.
 */
internal fun serializeIotSiteWiseSourceConfigurationDocument(serializer: Serializer, @Suppress("UNUSED_PARAMETER") input: IotSiteWiseSourceConfiguration) {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {}

    // The input is never read. The output is always {}, whatever the instance holds.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {}
}
