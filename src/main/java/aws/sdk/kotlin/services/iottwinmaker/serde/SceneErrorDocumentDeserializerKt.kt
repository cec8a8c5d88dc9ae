/*
 * Builds a SceneError from a JSON object with "code" and "message" strings. It loops over fields
 * by descriptor index and skips unknown keys, then runs correctErrors on the builder before build.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.SceneError
import aws.sdk.kotlin.services.iottwinmaker.model.SceneErrorCode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSceneErrorDocument(deserializer: Deserializer): SceneError {
    val builder = SceneError.Builder()
    val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODE_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The raw code string goes through SceneErrorCode.fromValue, so the builder holds
                // the enum type rather than the text.
                CODE_DESCRIPTOR.index -> builder.code = SceneErrorCode.fromValue(deserializeString())
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // A null index means no fields remain. A key missing from the JSON leaves its
                // builder property unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
