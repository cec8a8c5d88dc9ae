/*
 * Writes a CompositeComponentUpdateRequest into the caller's Serializer as one JSON object.
 * description is a plain string. Entries in propertyUpdates are written by
 * serializePropertyRequestDocument, and entries in propertyGroupUpdates by
 * serializeComponentPropertyGroupRequestDocument. Each entry is wrapped with asSdkSerializable, so
 * the nested writer emits into the same stream. Keys come out in the order this code writes them
 * (description, propertyUpdates, propertyGroupUpdates), not the order the descriptors are
 * registered.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CompositeComponentUpdateRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a CompositeComponentUpdateRequest as a JSON object. Null members are left out.
 */
internal fun serializeCompositeComponentUpdateRequestDocument(serializer: Serializer, input: CompositeComponentUpdateRequest) {
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val PROPERTYGROUPUPDATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("propertyGroupUpdates"))
    val PROPERTYUPDATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("propertyUpdates"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(PROPERTYGROUPUPDATES_DESCRIPTOR)
        field(PROPERTYUPDATES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // A non-null but empty map still writes its key with {}, while a null map leaves the key
        // out.
        input.propertyUpdates?.let {
            mapField(PROPERTYUPDATES_DESCRIPTOR) {
                for ((key, value) in it) {
                    entry(key, asSdkSerializable(value, ::serializePropertyRequestDocument))
                }
            }
        }
        // Group values use a different document writer from property values, so each map must stay
        // paired with its own descriptor and writer.
        input.propertyGroupUpdates?.let {
            mapField(PROPERTYGROUPUPDATES_DESCRIPTOR) {
                for ((key, value) in it) {
                    entry(key, asSdkSerializable(value, ::serializeComponentPropertyGroupRequestDocument))
                }
            }
        }
    }
}
