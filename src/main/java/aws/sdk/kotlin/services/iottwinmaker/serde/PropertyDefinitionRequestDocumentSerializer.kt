package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.PropertyDefinitionRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes one PropertyDefinitionRequest as a JSON object. The descriptors are rebuilt on every
 * call.
 */
fun serializePropertyDefinitionRequestDocument(serializer: Serializer, input: PropertyDefinitionRequest) {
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
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each optional field is written only when it is non-null, so an absent value drops its
        // key rather than writing JSON null. Keys come out in this call order, not in the
        // descriptor order above.
        input.dataType?.let { field(DATATYPE_DESCRIPTOR, it, ::serializeDataTypeDocument) }
        input.isRequiredInEntity?.let { field(ISREQUIREDINENTITY_DESCRIPTOR, it) }
        input.isExternalId?.let { field(ISEXTERNALID_DESCRIPTOR, it) }
        input.isStoredExternally?.let { field(ISSTOREDEXTERNALLY_DESCRIPTOR, it) }
        input.isTimeSeries?.let { field(ISTIMESERIES_DESCRIPTOR, it) }
        // Nested objects are handed to their own serializers.
        input.defaultValue?.let { field(DEFAULTVALUE_DESCRIPTOR, it, ::serializeDataValueDocument) }
        // A null configuration omits the key, but an empty map still writes "configuration": {}.
        // Entries follow the map's iteration order.
        if (input.configuration != null) {
            mapField(CONFIGURATION_DESCRIPTOR) {
                input.configuration.forEach { (key, value) -> entry(key, value) }
            }
        }
        input.displayName?.let { field(DISPLAYNAME_DESCRIPTOR, it) }
    }
}
