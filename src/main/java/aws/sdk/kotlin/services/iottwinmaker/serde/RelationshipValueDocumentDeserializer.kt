/*
 * Builds a RelationshipValue from one JSON object holding targetComponentName and targetEntityId
 * strings, matched by key in any order. correctErrors runs on the builder before build.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.RelationshipValue
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one RelationshipValue object. An extension, like deserializeDataValueDocument that calls
 * it. Unknown keys are skipped.
 */
internal fun Deserializer.deserializeRelationshipValueDocument(): RelationshipValue {
    val builder = RelationshipValue.Builder()
    val TARGETCOMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("targetComponentName"))
    val TARGETENTITYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("targetEntityId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TARGETCOMPONENTNAME_DESCRIPTOR)
        field(TARGETENTITYID_DESCRIPTOR)
    }
    // deserializeStruct is called on the receiver, the Deserializer this function extends, rather
    // than on a parameter as the non-extension readers in this package do.
    deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                TARGETCOMPONENTNAME_DESCRIPTOR.index -> builder.targetComponentName = deserializeString()
                // A repeated key overwrites the earlier value, and an absent key leaves that
                // member unset.
                TARGETENTITYID_DESCRIPTOR.index -> builder.targetEntityId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
