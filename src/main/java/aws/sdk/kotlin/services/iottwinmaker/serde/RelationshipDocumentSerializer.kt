package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.Relationship
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes one Relationship. Relationship has no members yet, so this is always an empty object.
 */
internal fun serializeRelationshipDocument(serializer: Serializer, input: Relationship) {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {}
    // input is never read, so the output is {} whatever it holds.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {}
}
