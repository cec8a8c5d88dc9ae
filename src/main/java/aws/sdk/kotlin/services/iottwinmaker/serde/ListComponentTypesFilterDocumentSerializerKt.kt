/*
 * Writes a ListComponentTypesFilter union value as a JSON object keyed by its active variant. The
 * value goes into a serializer the caller supplies.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ListComponentTypesFilter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a one-member object named after the filter's variant, like ListEntitiesFilter.
 */
internal fun serializeListComponentTypesFilterDocument(serializer: Serializer, input: ListComponentTypesFilter) {
    val EXTENDSFROM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("extendsFrom"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXTENDSFROM_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Example: ExtendsFrom("base") gives {"extendsFrom":"base"}. The SdkUnknown variant has no
        // wire form here, so it throws SerializationException. A new variant needs both a
        // descriptor and a branch here.
        when (input) {
            is ListComponentTypesFilter.ExtendsFrom -> field(EXTENDSFROM_DESCRIPTOR, input.value)
            is ListComponentTypesFilter.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
