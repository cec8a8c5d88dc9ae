/*
 * Builds an ErrorDetails value from a JSON object. Each key is matched to a descriptor and its
 * string is stored in a builder, which is finished with correctErrors and build.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ErrorDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the error object nested in a status: its code and message. Other keys are skipped.
 */
internal fun deserializeErrorDetailsDocument(deserializer: Deserializer): ErrorDetails {
    val builder = ErrorDetails.Builder()
    val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODE_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Neither member is required by this reader: an object with no known keys still yields an
        // ErrorDetails, with both members left as correctErrors leaves them.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A key that appears twice keeps its last value, because each match only reassigns
                // the builder member.
                CODE_DESCRIPTOR.index -> builder.code = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
