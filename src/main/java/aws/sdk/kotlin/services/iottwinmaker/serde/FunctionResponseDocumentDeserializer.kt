/*
 * Consumes one FunctionResponse JSON object, discards all of its content, and returns an empty
 * FunctionResponse built from the builder.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.FunctionResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/**
 * Reads one FunctionResponse object. FunctionResponse has no members yet, so every key is skipped.
 */
internal fun deserializeFunctionResponseDocument(deserializer: Deserializer): FunctionResponse {
    val builder = FunctionResponse.Builder()
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {}
    // The loop must still run so the deserializer moves past the whole object, nested values
    // included, before the caller reads on.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
