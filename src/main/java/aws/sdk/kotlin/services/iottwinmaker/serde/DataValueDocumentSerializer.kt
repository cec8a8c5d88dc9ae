/*
 * Writes a DataValue as one JSON object into a Serializer supplied by the caller, so the object
 * can sit inside a larger document. Scalar members are written directly, and relationshipValue is
 * delegated to serializeRelationshipValueDocument. List and map members wrap each nested DataValue
 * with asSdkSerializable, so this same function writes them.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.DataValue
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a DataValue as a JSON object, with the same member names that
 * deserializeDataValueDocument reads. Null members are left out; listValue and mapValue recurse.
 */
internal fun serializeDataValueDocument(serializer: Serializer, input: DataValue) {
    // Each descriptor pairs a JSON key with a SerialKind that tells the serializer how to encode
    // the value; for example, doubleValue is encoded as a JSON number and listValue as an array.
    val BOOLEANVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("booleanValue"))
    val DOUBLEVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("doubleValue"))
    val EXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("expression"))
    val INTEGERVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("integerValue"))
    val LISTVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("listValue"))
    val LONGVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("longValue"))
    val MAPVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("mapValue"))
    val RELATIONSHIPVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("relationshipValue"))
    val STRINGVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stringValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BOOLEANVALUE_DESCRIPTOR)
        field(DOUBLEVALUE_DESCRIPTOR)
        field(EXPRESSION_DESCRIPTOR)
        field(INTEGERVALUE_DESCRIPTOR)
        field(LISTVALUE_DESCRIPTOR)
        field(LONGVALUE_DESCRIPTOR)
        field(MAPVALUE_DESCRIPTOR)
        field(RELATIONSHIPVALUE_DESCRIPTOR)
        field(STRINGVALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.booleanValue?.let { field(BOOLEANVALUE_DESCRIPTOR, it) }
        input.doubleValue?.let { field(DOUBLEVALUE_DESCRIPTOR, it) }
        input.expression?.let { field(EXPRESSION_DESCRIPTOR, it) }
        input.integerValue?.let { field(INTEGERVALUE_DESCRIPTOR, it) }
        // Each list element is itself a DataValue, so the depth of recursion follows the input: a
        // list inside a list inside a list causes three nested calls of this function.
        input.listValue?.let {
            listField(LISTVALUE_DESCRIPTOR) {
                // Elements are written in list order, and an empty list still writes an empty
                // array, because only a null listValue is skipped.
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeDataValueDocument))
                }
            }
        }
        input.longValue?.let { field(LONGVALUE_DESCRIPTOR, it) }
        input.mapValue?.let {
            mapField(MAPVALUE_DESCRIPTOR) {
                // Each map key becomes a JSON key under mapValue, and its value is written as a
                // nested DataValue object by this same function.
                for ((key, value) in it) {
                    entry(key, asSdkSerializable(value, ::serializeDataValueDocument))
                }
            }
        }
        // relationshipValue is passed with a reference to its own serializer function instead of
        // being encoded inline here.
        input.relationshipValue?.let { field(RELATIONSHIPVALUE_DESCRIPTOR, it, ::serializeRelationshipValueDocument) }
        input.stringValue?.let { field(STRINGVALUE_DESCRIPTOR, it) }
    }
}
