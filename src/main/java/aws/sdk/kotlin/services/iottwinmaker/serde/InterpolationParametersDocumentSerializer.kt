/*
 * Writes InterpolationParameters as a JSON object into a serializer the caller supplies, so the
 * object can sit nested inside a larger JSON document. The caller keeps ownership of the
 * serializer and its output.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.InterpolationParameters
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes InterpolationParameters as a JSON object. A null interval gives an empty object.
 */
internal fun serializeInterpolationParametersDocument(serializer: Serializer, input: InterpolationParameters) {
    val INTERVALINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("intervalInSeconds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INTERVALINSECONDS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // intervalInSeconds is written as a JSON number. Example: 60 gives
        // {"intervalInSeconds":60}.
        input.intervalInSeconds?.let { field(INTERVALINSECONDS_DESCRIPTOR, it) }
    }
}
