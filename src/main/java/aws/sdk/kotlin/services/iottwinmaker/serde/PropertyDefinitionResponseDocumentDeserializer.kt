/*
 * Turns one JSON object from the service into a PropertyDefinitionResponse. Each known key is
 * matched to a field descriptor, and its value is stored on a builder. Nested data types and
 * default values go to their own readers, which consume from the same deserializer, and unknown
 * keys are skipped. The builder goes through correctErrors before build.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.PropertyDefinitionResponse
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one PropertyDefinitionResponse object, under the names
 * serializePropertyDefinitionRequestDocument writes.
 */
internal fun deserializePropertyDefinitionResponseDocument(deserializer: Deserializer): PropertyDefinitionResponse {
    val builder = PropertyDefinitionResponse.Builder()
    // Descriptors pair each JSON key with its kind. Registering them in OBJ_DESCRIPTOR below gives
    // each one the index that the when branches compare against.
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("configuration"))
    val DATATYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("dataType"))
    val DEFAULTVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("defaultValue"))
    val DISPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("displayName"))
    val ISEXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isExternalId"))
    val ISREQUIREDINENTITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isRequiredInEntity"))
    val ISSTOREDEXTERNALLY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isStoredExternally"))
    val ISTIMESERIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isTimeSeries"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATION_DESCRIPTOR)
        field(DATATYPE_DESCRIPTOR)
        field(DEFAULTVALUE_DESCRIPTOR)
        field(DISPLAYNAME_DESCRIPTOR)
        field(ISEXTERNALID_DESCRIPTOR)
        field(ISREQUIREDINENTITY_DESCRIPTOR)
        field(ISSTOREDEXTERNALLY_DESCRIPTOR)
        field(ISTIMESERIES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The configuration map is rebuilt entry by entry. A key that appears twice keeps
                // the later value, because map0[key0] overwrites it. An empty JSON object yields
                // an empty map, not null.
                CONFIGURATION_DESCRIPTOR.index -> builder.configuration = deserializer.deserializeMap(CONFIGURATION_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // A JSON null as a map value aborts the whole read with
                        // DeserializationException rather than being dropped.
                        val value0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'configuration'.")
                        map0[key0] = value0
                    }
                    map0
                }
                // Both nested readers are given the same deserializer, so they consume the
                // dataType or defaultValue object in place before the loop asks for the next key.
                DATATYPE_DESCRIPTOR.index -> builder.dataType = deserializeDataTypeDocument(deserializer)
                DEFAULTVALUE_DESCRIPTOR.index -> builder.defaultValue = deserializer.deserializeDataValueDocument()
                DISPLAYNAME_DESCRIPTOR.index -> builder.displayName = deserializeString()
                ISEXTERNALID_DESCRIPTOR.index -> builder.isExternalId = deserializeBoolean()
                ISREQUIREDINENTITY_DESCRIPTOR.index -> builder.isRequiredInEntity = deserializeBoolean()
                ISSTOREDEXTERNALLY_DESCRIPTOR.index -> builder.isStoredExternally = deserializeBoolean()
                ISTIMESERIES_DESCRIPTOR.index -> builder.isTimeSeries = deserializeBoolean()
                // findNextFieldIndex returns null once the object's end is reached, and that is
                // the only way out of the loop. Keys with no registered descriptor fall to
                // skipValue, so they are passed over instead of failing the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
