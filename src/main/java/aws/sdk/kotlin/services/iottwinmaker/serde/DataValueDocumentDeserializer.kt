/*
 * Reads a DataValue object field by field into a builder and returns the built value. Fields may
 * arrive in any order: each one is matched by descriptor index and stored, and any other field is
 * skipped. The elements of listValue and the values of mapValue are DataValue objects too, so the
 * function calls itself for each one and can read nesting of any depth. If a field appears twice,
 * its last value wins.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.DataValue
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun Deserializer.deserializeDataValueDocument(): DataValue {
    val builder = DataValue.Builder()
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
    // The loop ends only when findNextFieldIndex returns null, at the end of the object.
    deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                BOOLEANVALUE_DESCRIPTOR.index -> builder.booleanValue = deserializeBoolean()
                DOUBLEVALUE_DESCRIPTOR.index -> builder.doubleValue = deserializeDouble()
                EXPRESSION_DESCRIPTOR.index -> builder.expression = deserializeString()
                INTEGERVALUE_DESCRIPTOR.index -> builder.integerValue = deserializeInt()
                // For example, {"listValue":[{"integerValue":1},{"stringValue":"a"}]} yields a
                // list of two DataValues, each read by the recursive call below.
                LISTVALUE_DESCRIPTOR.index -> builder.listValue = deserializeList(LISTVALUE_DESCRIPTOR) {
                    val col0 = mutableListOf<DataValue>()
                    while (hasNextElement()) {
                        // A null element is not stored, so the list never holds null. Instead, the
                        // whole read fails with DeserializationException.
                        val el0 = if (nextHasValue()) {
                            deserializeDataValueDocument()
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'listValue'.")
                        }
                        
                        col0.add(el0)
                    }
                    col0
                }
                LONGVALUE_DESCRIPTOR.index -> builder.longValue = deserializeLong()
                MAPVALUE_DESCRIPTOR.index -> builder.mapValue = deserializeMap(MAPVALUE_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, DataValue>()
                    while (hasNextEntry()) {
                        // The key is read before its value. A repeated key overwrites the earlier
                        // entry in map0.
                        val k0 = key()
                        // As with listValue, a null map value stops the read instead of being
                        // kept.
                        val v0 = if (nextHasValue()) { 
                            deserializeDataValueDocument() 
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'mapValue'.")
                        }
                        
                        map0[k0] = v0
                    }
                    map0
                }
                RELATIONSHIPVALUE_DESCRIPTOR.index -> builder.relationshipValue = deserializeRelationshipValueDocument()
                STRINGVALUE_DESCRIPTOR.index -> builder.stringValue = deserializeString()
                // A null result means there are no more fields, so the loop ends. Any other
                // unmatched result falls through to skipValue, which discards that value so that
                // extra fields do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Builder fields whose names never appeared are not assigned here. correctErrors is applied to
    // the builder before build.
    return builder.apply { correctErrors() }.build()
}
