/*
 * Writes a RelationshipValue's target component name and target entity id as a JSON object, using
 * the same key names that deserializeRelationshipValueDocument reads.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.RelationshipValue
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a RelationshipValue as a JSON object. Null members are left out.
 */
internal fun serializeRelationshipValueDocument(serializer: Serializer, input: RelationshipValue) {
    val TARGETCOMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("targetComponentName"))
    val TARGETENTITYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("targetEntityId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TARGETCOMPONENTNAME_DESCRIPTOR)
        field(TARGETENTITYID_DESCRIPTOR)
    }
    // Members are written in the order of these calls. With only targetEntityId set to "e1", the
    // output is {"targetEntityId":"e1"}, and with both null it is {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.targetComponentName?.let { field(TARGETCOMPONENTNAME_DESCRIPTOR, it) }
        input.targetEntityId?.let { field(TARGETENTITYID_DESCRIPTOR, it) }
    }
}
