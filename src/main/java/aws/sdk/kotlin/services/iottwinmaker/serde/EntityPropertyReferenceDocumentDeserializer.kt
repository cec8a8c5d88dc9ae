/*
 * Reads a JSON object into an EntityPropertyReference by matching each incoming field to one of
 * five descriptors and setting the matching builder property. Fields it does not recognise are
 * skipped. externalIdProperty is read as a string-to-string map. When the object ends,
 * correctErrors is applied to the builder before build is called.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.EntityPropertyReference
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeEntityPropertyReferenceDocument(deserializer: Deserializer): EntityPropertyReference {
    val builder = EntityPropertyReference.Builder()
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentName"))
    val COMPONENTPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentPath"))
    val ENTITYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("entityId"))
    val EXTERNALIDPROPERTY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("externalIdProperty"))
    val PROPERTYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("propertyName"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTNAME_DESCRIPTOR)
        field(COMPONENTPATH_DESCRIPTOR)
        field(ENTITYID_DESCRIPTOR)
        field(EXTERNALIDPROPERTY_DESCRIPTOR)
        field(PROPERTYNAME_DESCRIPTOR)
    }

    // Fields may arrive in any order. findNextFieldIndex returns the index of the matching
    // descriptor, or null once the object has no more fields, which breaks the loop.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                COMPONENTNAME_DESCRIPTOR.index -> builder.componentName = deserializeString()
                COMPONENTPATH_DESCRIPTOR.index -> builder.componentPath = deserializeString()
                ENTITYID_DESCRIPTOR.index -> builder.entityId = deserializeString()
                // A new map is built for each occurrence of this field, so a repeated
                // externalIdProperty replaces the earlier map rather than merging with it.
                EXTERNALIDPROPERTY_DESCRIPTOR.index -> builder.externalIdProperty =
                    deserializer.deserializeMap(EXTERNALIDPROPERTY_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // An entry whose value is null throws and ends the whole read; it is
                            // neither stored nor dropped.
                            val v0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'externalIdProperty'.") }
                            map0[k0] = v0
                        }
                        map0
                    }
                PROPERTYNAME_DESCRIPTOR.index -> builder.propertyName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.apply { correctErrors() }.build()
}
