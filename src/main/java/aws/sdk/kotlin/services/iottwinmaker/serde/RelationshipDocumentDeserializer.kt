/*
 * Reads a Relationship from one JSON object whose keys this reader does not map to any member.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.Relationship
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/**
 * Reads one Relationship object. Relationship has no members yet, so every key is skipped.
 */
internal fun deserializeRelationshipDocument(deserializer: Deserializer): Relationship {
    val builder = Relationship.Builder()
    // With no descriptors registered, the loop only consumes the object and leaves the stream
    // after it. The builder is still built through correctErrors.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {}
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
