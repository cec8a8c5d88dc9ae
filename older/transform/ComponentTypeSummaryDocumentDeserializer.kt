/*
 * Reads a component type summary from the document into a ComponentTypeSummary builder. Field
 * descriptors registered in one object descriptor map each JSON key to an index, and a loop
 * dispatches on that index until the struct ends. The builder is then passed through correctErrors
 * and built.
 */
package aws.sdk.kotlin.services.iottwinmaker.transform

import aws.sdk.kotlin.services.iottwinmaker.model.ComponentTypeSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeComponentTypeSummaryDocument(deserializer: Deserializer): ComponentTypeSummary {
    val builder = ComponentTypeSummary.Builder()
    // Each descriptor pairs a serial kind with its JSON key, and the index matched in the loop
    // below comes from registering it in OBJ_DESCRIPTOR.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val COMPONENTTYPEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentTypeId"))
    val COMPONENTTYPENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentTypeName"))
    val CREATIONDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationDateTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))
    val UPDATEDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updateDateTime"))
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
        // Fields can arrive in any order, so the loop keeps asking for the next known field index
        // instead of reading in a fixed sequence.
        loop@while(true) {
            when(findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                COMPONENTTYPEID_DESCRIPTOR.index -> builder.componentTypeId = deserializeString()
                COMPONENTTYPENAME_DESCRIPTOR.index -> builder.componentTypeName = deserializeString()
                // Timestamps are read as strings and turned into an Instant through
                // Instant.fromEpochSeconds; updateDateTime is handled the same way.
                CREATIONDATETIME_DESCRIPTOR.index -> builder.creationDateTime = deserializeString().let { Instant.fromEpochSeconds(it) }
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeStatusDocument(deserializer)
                UPDATEDATETIME_DESCRIPTOR.index -> builder.updateDateTime = deserializeString().let { Instant.fromEpochSeconds(it) }
                // A null index means the struct has no more fields, while any other unmatched
                // index is skipped so unknown keys do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields absent from the document were never assigned, and correctErrors runs on the builder
    // before build.
    builder.correctErrors()
    return builder.build()
}
