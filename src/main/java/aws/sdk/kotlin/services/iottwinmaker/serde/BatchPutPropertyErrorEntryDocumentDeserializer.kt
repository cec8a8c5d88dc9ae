/*
 * Builds one BatchPutPropertyErrorEntry from the JSON object the deserializer is positioned at.
 * Three keys are matched by descriptor index inside a loop that ends at the object's end.
 * errorCode and errorMessage are read as strings. The nested reference object is read by
 * deserializeEntityPropertyReferenceDocument using the same deserializer, so both functions
 * consume one shared stream in order. The builder's correctErrors runs before build, and the built
 * entry is returned.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.BatchPutPropertyErrorEntry
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one BatchPutPropertyErrorEntry object: which property failed, and the code and message
 * saying why. Unknown keys are skipped.
 */
internal fun deserializeBatchPutPropertyErrorEntryDocument(deserializer: Deserializer): BatchPutPropertyErrorEntry {
    val builder = BatchPutPropertyErrorEntry.Builder()
    val ENTITYPROPERTYREFERENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("entityPropertyReference"))
    val ERRORCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorCode"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorMessage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENTITYPROPERTYREFERENCE_DESCRIPTOR)
        field(ERRORCODE_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The same deserializer is passed on, so the inner call consumes the whole nested
                // object, and this loop resumes at the outer entry's next key.
                ENTITYPROPERTYREFERENCE_DESCRIPTOR.index -> builder.entityPropertyReference = deserializeEntityPropertyReferenceDocument(deserializer)
                ERRORCODE_DESCRIPTOR.index -> builder.errorCode = deserializeString()
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors is applied before build, so any values it fills are already on the builder
    // when the constructor checks them.
    return builder.correctErrors().build()
}
