package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.PropertyValue
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Writes a PropertyValue as a JSON object: the time as epoch seconds and the value as a nested
 * object. Both are required and always written.
 */
internal fun serializePropertyValueDocument(serializer: Serializer, input: PropertyValue) {
    val TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("timestamp"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("value"))
    // The descriptor order does not constrain the order in which keys are read back.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TIMESTAMP_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // This epoch-seconds format must stay the same as in deserializePropertyValueDocument, or
        // written times are read back wrong.
        field(TIMESTAMP_DESCRIPTOR, input.timestamp, TimestampFormat.EPOCH_SECONDS)
        // There is no null check here, unlike the optional members elsewhere; the value is always
        // handed to serializeDataValueDocument.
        field(VALUE_DESCRIPTOR, input.value, ::serializeDataValueDocument)
    }
}
