/*
 * Writes a DataType as a serializer object of up to five named fields. The descriptor registers
 * every field, then the struct body writes type first and each optional field only when non-null.
 * Nested parts go to other serializers, and nestedType comes back into this function, so a chain
 * of nested types is written depth-first.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.DataType
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The descriptors are rebuilt on every call, including each recursive call made for nestedType.
 */
internal fun Serializer.serializeDataTypeDocument(input: DataType) {
    val ALLOWEDVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("allowedValues"))
    val NESTEDTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("nestedType"))
    val RELATIONSHIP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("relationship"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    val UNITOFMEASURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("unitOfMeasure"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWEDVALUES_DESCRIPTOR)
        field(NESTEDTYPE_DESCRIPTOR)
        field(RELATIONSHIP_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(UNITOFMEASURE_DESCRIPTOR)
    }
    serializeStruct(OBJ_DESCRIPTOR) {
        // type is not null-checked, so it is always written, using its value property.
        field(TYPE_DESCRIPTOR, input.type.value)
        // A nestedType inside a nestedType becomes an object within an object; a null nestedType
        // ends the chain and writes nothing.
        input.nestedType?.let { field(NESTEDTYPE_DESCRIPTOR, it, ::serializeDataTypeDocument) }
        input.allowedValues?.let { allowedValues ->
            listField(ALLOWEDVALUES_DESCRIPTOR) {
                for (el0 in allowedValues) {
                    // Each element is wrapped so that the list writer calls
                    // serializeDataValueDocument on it. A non-null empty list still writes an
                    // empty allowedValues list.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeDataValueDocument))
                }
            }
        }
        input.unitOfMeasure?.let { field(UNITOFMEASURE_DESCRIPTOR, it) }
        input.relationship?.let { field(RELATIONSHIP_DESCRIPTOR, it, ::serializeRelationshipDocument) }
    }
}
