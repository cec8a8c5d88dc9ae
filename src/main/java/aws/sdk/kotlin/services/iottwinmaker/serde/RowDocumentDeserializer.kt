/*
 * Builds a Row from one JSON object whose values key holds an array of strings. Other keys are
 * skipped, and correctErrors is applied to the builder before build.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.Row
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeRowDocument(deserializer: Deserializer): Row {
    val builder = Row.Builder()
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VALUES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Strings keep their array order, so ["a","b"] becomes a list of "a" then "b". An
                // empty array yields an empty list, and a missing key leaves values unset.
                VALUES_DESCRIPTOR.index -> builder.values = deserializer.deserializeList(VALUES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A JSON null element throws DeserializationException, which fails the
                        // whole row instead of storing a null.
                        val el0 = if (nextHasValue()) { deserializeString() } else throw DeserializationException("Invalid server response, missing required field from 'values'.")
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
