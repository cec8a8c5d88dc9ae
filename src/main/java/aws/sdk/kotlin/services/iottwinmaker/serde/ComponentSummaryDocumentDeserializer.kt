/*
 * Reads one JSON object from the given deserializer into a ComponentSummary, using a builder that
 * fills fields as they appear. Each field has a descriptor that ties its JSON name to the index
 * the read loop matches on. Plain string fields are read directly. propertyGroups is read as a map
 * whose values are group objects, each read by a separate deserializer. status is read by its own
 * deserializer on the same stream, and the builder is corrected and built only after the whole
 * object has been read.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ComponentPropertyGroupResponse
import aws.sdk.kotlin.services.iottwinmaker.model.ComponentSummary
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeComponentSummaryDocument(deserializer: Deserializer): ComponentSummary {
    val builder = ComponentSummary.Builder()
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentName"))
    val COMPONENTPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentPath"))
    val COMPONENTTYPEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentTypeId"))
    val DEFINEDIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("definedIn"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val PROPERTYGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("propertyGroups"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))
    val SYNCSOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("syncSource"))
    // Registering each descriptor here lets findNextFieldIndex report the matching descriptor's
    // index when that JSON name appears, so each field passed to field() needs a case in the loop
    // below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTNAME_DESCRIPTOR)
        field(COMPONENTPATH_DESCRIPTOR)
        field(COMPONENTTYPEID_DESCRIPTOR)
        field(DEFINEDIN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(PROPERTYGROUPS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(SYNCSOURCE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Fields may arrive in any order and any number of times; a repeated name overwrites
            // the builder value set earlier.
            when (findNextFieldIndex()) {
                COMPONENTNAME_DESCRIPTOR.index -> builder.componentName = deserializeString()
                COMPONENTPATH_DESCRIPTOR.index -> builder.componentPath = deserializeString()
                COMPONENTTYPEID_DESCRIPTOR.index -> builder.componentTypeId = deserializeString()
                DEFINEDIN_DESCRIPTOR.index -> builder.definedIn = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                PROPERTYGROUPS_DESCRIPTOR.index -> builder.propertyGroups =
                    deserializer.deserializeMap(PROPERTYGROUPS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, ComponentPropertyGroupResponse>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // every map entry must carry a value
                            val v0 = if (nextHasValue()) { deserializeComponentPropertyGroupResponseDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'propertyGroups'.") }
                            map0[k0] = v0
                        }
                        map0
                    }
                // status is a nested object, so it is read through the same deserializer instead
                // of by a single value call.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeStatusDocument(deserializer)
                SYNCSOURCE_DESCRIPTOR.index -> builder.syncSource = deserializeString()
                // A null index means the object has no more fields, and the only exit from the
                // loop is here.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields absent from the JSON stay unset on the builder, and correctErrors runs before build
    // so that build sees the corrected state.
    builder.correctErrors()
    return builder.build()
}
