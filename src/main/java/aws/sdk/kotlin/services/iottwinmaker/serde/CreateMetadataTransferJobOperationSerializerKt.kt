/*
 * Writes a CreateMetadataTransferJobRequest as a JSON object and returns its bytes. Each non-null
 * property is written under its JSON name, and null properties are left out. The destination is
 * written by its own document serializer, and each source element is wrapped and written by
 * serializeSourceConfigurationDocument. The result becomes the request body used by the operation
 * serializer.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateMetadataTransferJobRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateMetadataTransferJobOperationBody(context: ExecutionContext, input: CreateMetadataTransferJobRequest): ByteArray {
        val serializer = JsonSerializer()
        val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
        val DESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("destination"))
        val METADATATRANSFERJOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("metadataTransferJobId"))
        val SOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("sources"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(DESCRIPTION_DESCRIPTOR)
            field(DESTINATION_DESCRIPTOR)
            field(METADATATRANSFERJOBID_DESCRIPTOR)
            field(SOURCES_DESCRIPTOR)
        }

        serializer.serializeStruct(OBJ_DESCRIPTOR) {
                // The ?.also guards mean a null property produces no key at all, rather than a
                // JSON null.
                input.description?.also { field(DESCRIPTION_DESCRIPTOR, it) }
                input.destination?.also { field(DESTINATION_DESCRIPTOR, it, ::serializeDestinationConfigurationDocument) }
                input.metadataTransferJobId?.also { field(METADATATRANSFERJOBID_DESCRIPTOR, it) }
                // Sources are written in list order. A non-null but empty list still produces an
                // empty JSON array, while a null list omits the key.
                input.sources?.also { value -> listField(SOURCES_DESCRIPTOR) { for (el0 in value) { serializeSdkSerializable(asSdkSerializable(el0, ::serializeSourceConfigurationDocument)) } } }
        }
        // With every property null, the output is just an empty JSON object.
        return serializer.toByteArray()
    }
