/*
 * Produces the JSON bytes of a CreateComponentType request body from the request model. A new
 * JsonSerializer collects the output. Optional members are written only when non-null: nested map
 * values go to serializeCompositeComponentTypeRequestDocument and
 * serializePropertyDefinitionRequestDocument, and extendsFrom is written as a list of strings. The
 * propertyGroups and tags keys are handed to CreateComponentTypePropertyGroupsSerializer and
 * CreateComponentTypeTagsSerializer, each built from the whole request. The finished bytes are
 * returned, and context is not read.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateComponentTypeRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the body of a CreateComponentType request. The two ids go in the path, not here; null
 * members are left out, while propertyGroups and tags are always written, empty or not.
 */
internal fun serializeCreateComponentTypeOperationBody(context: ExecutionContext, input: CreateComponentTypeRequest): ByteArray {
    val serializer = JsonSerializer()
    val COMPONENTTYPENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentTypeName"))
    val COMPOSITECOMPONENTTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("compositeComponentTypes"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val EXTENDSFROM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("extendsFrom"))
    val PROPERTYDEFINITIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("propertyDefinitions"))
    val PROPERTYGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("propertyGroups"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTTYPENAME_DESCRIPTOR)
        field(COMPOSITECOMPONENTTYPES_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(EXTENDSFROM_DESCRIPTOR)
        field(PROPERTYDEFINITIONS_DESCRIPTOR)
        field(PROPERTYGROUPS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.componentTypeName?.let { field(COMPONENTTYPENAME_DESCRIPTOR, it) }
        input.compositeComponentTypes?.let {
            mapField(COMPOSITECOMPONENTTYPES_DESCRIPTOR) {
                for ((key, value) in it) {
                    // The extension form value.asSdkSerializable(writer) wraps each map value so
                    // the document writer emits its object under this key, in map iteration order.
                    entry(key, value.asSdkSerializable(::serializeCompositeComponentTypeRequestDocument))
                }
            }
        }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.extendsFrom?.let {
            listField(EXTENDSFROM_DESCRIPTOR) {
                // Elements are written as JSON strings in list order; for example, ["a","b"] stays
                // ["a","b"], and an empty list writes [].
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
        input.propertyDefinitions?.let {
            mapField(PROPERTYDEFINITIONS_DESCRIPTOR) {
                for ((key, value) in it) {
                    entry(key, value.asSdkSerializable(::serializePropertyDefinitionRequestDocument))
                }
            }
        }
        // The descriptor and a serializer built from the whole input are passed together, so what
        // the map holds is decided inside CreateComponentTypePropertyGroupsSerializer, not by a
        // null check here.
        mapField(PROPERTYGROUPS_DESCRIPTOR, CreateComponentTypePropertyGroupsSerializer(input))
        // Tags follow the same pattern through CreateComponentTypeTagsSerializer, also built from
        // the full request.
        mapField(TAGS_DESCRIPTOR, CreateComponentTypeTagsSerializer(input))
    }
    // serializeStruct has already closed the object by this point, so the returned bytes hold the
    // complete body.
    return serializer.toByteArray()
}
