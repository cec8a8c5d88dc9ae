/*
 * Builds a PropertySummary from one JSON object, taking a string propertyName and a nested value,
 * then runs correctErrors on the builder before build.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.PropertySummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one PropertySummary object. Unknown keys are skipped.
 */
internal fun deserializePropertySummaryDocument(deserializer: Deserializer): PropertySummary {
    val builder = PropertySummary.Builder()
    val PROPERTYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("propertyName"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROPERTYNAME_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // The loop runs until findNextFieldIndex reports the object's end with null. Keys may
            // arrive in any order, because each is matched by descriptor index rather than by
            // position.
            when (findNextFieldIndex()) {
                PROPERTYNAME_DESCRIPTOR.index -> builder.propertyName = deserializeString()
                // value is read by deserializeDataValueDocument on the same deserializer, so it
                // consumes the nested object in place.
                VALUE_DESCRIPTOR.index -> builder.value = deserializer.deserializeDataValueDocument()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
