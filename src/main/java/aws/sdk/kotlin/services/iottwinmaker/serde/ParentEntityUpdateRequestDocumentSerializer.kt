package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ParentEntityUpdateRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a ParentEntityUpdateRequest as a JSON object. A null parentEntityId gives an empty
 * object, which detaches the entity from its parent.
 */
internal fun serializeParentEntityUpdateRequestDocument(serializer: Serializer, input: ParentEntityUpdateRequest) {
    // This is the only member written for this type.
    val PARENTENTITYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("parentEntityId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PARENTENTITYID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only null omits the key. There is no way to send JSON null for parentEntityId.
        input.parentEntityId?.let { field(PARENTENTITYID_DESCRIPTOR, it) }
    }
}
