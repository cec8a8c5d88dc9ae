/*
 * Writes a SyncResourceFilter union as a JSON object that holds only the member for its variant.
 * All four descriptors are registered with the object descriptor, but the when over input emits a
 * single field. So a filter can never carry, for example, both a state and a resourceId.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.SyncResourceFilter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSyncResourceFilterDocument(serializer: Serializer, input: SyncResourceFilter) {
    val externalIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("externalId"))
    val resourceIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceId"))
    val resourceTypeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceType"))
    val stateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("state"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(externalIdDescriptor)
        field(resourceIdDescriptor)
        field(resourceTypeDescriptor)
        field(stateDescriptor)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // State and ResourceType wrap a typed value whose wire string is input.value.value, while
        // ResourceId and ExternalId already hold strings. An SdkUnknown variant has no member name
        // to write and raises SerializationException instead.
        when (input) {
            is SyncResourceFilter.State -> field(stateDescriptor, input.value.value)
            is SyncResourceFilter.ResourceType -> field(resourceTypeDescriptor, input.value.value)
            is SyncResourceFilter.ResourceId -> field(resourceIdDescriptor, input.value)
            is SyncResourceFilter.ExternalId -> field(externalIdDescriptor, input.value)
            is SyncResourceFilter.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
