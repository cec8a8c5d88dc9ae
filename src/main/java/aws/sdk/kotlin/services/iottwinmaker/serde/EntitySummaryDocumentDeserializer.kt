/*
 * Reads one EntitySummary JSON object field by field into a builder. String members are copied
 * directly, the two timestamps are parsed into instants, and status goes to the status document
 * reader. The builder is finished once the object closes.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.EntitySummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one EntitySummary object. Timestamps are epoch seconds, unknown keys are skipped, and
 * correctErrors fills missing required members with placeholders.
 */
internal fun deserializeEntitySummaryDocument(deserializer: Deserializer): EntitySummary {
    val builder = EntitySummary.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    // creationDateTime and updateDateTime are declared as Timestamp fields; the loop below parses
    // their numeric values.
    val CREATIONDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationDateTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ENTITYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("entityId"))
    val ENTITYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("entityName"))
    val PARENTENTITYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("parentEntityId"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))
    val UPDATEDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updateDateTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATIONDATETIME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ENTITYID_DESCRIPTOR)
        field(ENTITYNAME_DESCRIPTOR)
        field(PARENTENTITYID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(UPDATEDATETIME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Each key is matched by descriptor index, so the order of keys in the JSON does not
            // matter. A repeated key overwrites the earlier value in the builder.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // EPOCH_SECONDS reads a count of seconds since the Unix epoch, which may be
                // fractional. For example, 1.5 becomes the instant one and a half seconds after
                // the epoch.
                CREATIONDATETIME_DESCRIPTOR.index -> builder.creationDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ENTITYID_DESCRIPTOR.index -> builder.entityId = deserializeString()
                ENTITYNAME_DESCRIPTOR.index -> builder.entityName = deserializeString()
                PARENTENTITYID_DESCRIPTOR.index -> builder.parentEntityId = deserializeString()
                // status is a nested object, so deserializeStatusDocument reads it from the same
                // deserializer rather than reading it as a string.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeStatusDocument(deserializer)
                UPDATEDATETIME_DESCRIPTOR.index -> builder.updateDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
