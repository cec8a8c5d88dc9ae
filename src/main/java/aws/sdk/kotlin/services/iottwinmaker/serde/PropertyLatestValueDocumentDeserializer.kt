/*
 * Reads the propertyValue member of one JSON object into a PropertyLatestValue builder, then
 * builds it after correctErrors.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.PropertyLatestValue
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one PropertyLatestValue object. Unknown keys are skipped.
 */
internal fun deserializePropertyLatestValueDocument(deserializer: Deserializer): PropertyLatestValue {
    val builder = PropertyLatestValue.Builder()
    // Only this one descriptor is registered, so the when below has a single real branch and every
    // other key reaches skipValue.
    val PROPERTYVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("propertyValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROPERTYVALUE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested value is parsed by the deserializeDataValueDocument extension on the
                // same deserializer. It consumes the whole nested object before the loop asks for
                // the next key.
                PROPERTYVALUE_DESCRIPTOR.index -> builder.propertyValue = deserializer.deserializeDataValueDocument()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
