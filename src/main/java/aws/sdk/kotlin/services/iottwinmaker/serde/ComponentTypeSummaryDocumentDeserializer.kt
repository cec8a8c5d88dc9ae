/*
 * Reads one JSON object into a ComponentTypeSummary through its builder, following the same
 * descriptor-and-loop pattern as the other summary readers. String fields are read directly, the
 * two timestamps are read as epoch seconds, and status is handed to its own deserializer. Once the
 * object ends, the builder is corrected and built.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.ComponentTypeSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeComponentTypeSummaryDocument(deserializer: Deserializer): ComponentTypeSummary {
    val builder = ComponentTypeSummary.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val COMPONENTTYPEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentTypeId"))
    val COMPONENTTYPENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentTypeName"))
    val CREATIONDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationDateTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))
    val UPDATEDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updateDateTime"))
    // Every descriptor registered here needs a matching case in the loop, or that field is only
    // ever skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(COMPONENTTYPEID_DESCRIPTOR)
        field(COMPONENTTYPENAME_DESCRIPTOR)
        field(CREATIONDATETIME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(UPDATEDATETIME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                COMPONENTTYPEID_DESCRIPTOR.index -> builder.componentTypeId = deserializeString()
                COMPONENTTYPENAME_DESCRIPTOR.index -> builder.componentTypeName = deserializeString()
                // Timestamps come as numbers of seconds since the Unix epoch, so a value of 60
                // becomes an instant one minute after the epoch.
                CREATIONDATETIME_DESCRIPTOR.index -> builder.creationDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // status is a nested object read by a separate deserializer on the same stream.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeStatusDocument(deserializer)
                UPDATEDATETIME_DESCRIPTOR.index -> builder.updateDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // findNextFieldIndex returns null when the object closes, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Missing fields remain unset on the builder until correctErrors runs, just before build.
    builder.correctErrors()
    return builder.build()
}
