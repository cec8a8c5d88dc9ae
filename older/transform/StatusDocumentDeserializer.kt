/*
 * Reads a JSON object into a Status by matching each key to a field descriptor. The "error" member
 * is passed to deserializeErrorDetailsDocument, and the "state" string is mapped through
 * State.fromValue.
 */
package aws.sdk.kotlin.services.iottwinmaker.transform

import aws.sdk.kotlin.services.iottwinmaker.model.Status
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeStatusDocument(deserializer: Deserializer): Status {
    val builder = Status.Builder()
    val errorDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("error"))
    val stateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(errorDescriptor)
        field(stateDescriptor)
    }
    // The loop runs until findNextFieldIndex returns null at the end of the object. Keys that
    // match neither descriptor are skipped, so unrecognised fields don't fail the read, and a
    // repeated key overwrites the earlier value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                errorDescriptor.index -> builder.error = deserializeErrorDetailsDocument(deserializer)
                stateDescriptor.index -> builder.state = aws.sdk.kotlin.services.iottwinmaker.model.State.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields absent from the input stay unset on the builder, and correctErrors runs before build
    // on every path.
    return builder.correctErrors().build()
}
