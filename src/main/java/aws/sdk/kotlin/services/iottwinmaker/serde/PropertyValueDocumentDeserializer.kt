/*
 * Reads a PropertyValue from one JSON object, a timestamp and a nested value, in either key order.
 * The builder goes through correctErrors before build.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.PropertyValue
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one PropertyValue object. The time is epoch seconds. Unknown keys are skipped, and
 * correctErrors fills a missing time or value with a placeholder.
 */
internal fun deserializePropertyValueDocument(deserializer: Deserializer): PropertyValue {
    val builder = PropertyValue.Builder()
    val TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("timestamp"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TIMESTAMP_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The timestamp is parsed as epoch seconds, the same format
                // serializePropertyValueDocument writes. For example, 90.5 is read as 90 seconds
                // and 500 milliseconds after the epoch.
                TIMESTAMP_DESCRIPTOR.index -> builder.timestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The nested value object is read in place by deserializeDataValueDocument on the
                // same deserializer.
                VALUE_DESCRIPTOR.index -> builder.value = deserializer.deserializeDataValueDocument()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
