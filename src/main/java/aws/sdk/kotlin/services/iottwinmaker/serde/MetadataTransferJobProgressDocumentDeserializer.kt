/*
 * Reads one JSON object into a MetadataTransferJobProgress by filling a builder with four integer
 * counters found by their serial names. The deserializer is passed in and not created here, so the
 * caller decides where in the input the object is read. Counters missing from the input stay unset
 * on the builder, and unknown fields are skipped. The builder goes through correctErrors before
 * build.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.MetadataTransferJobProgress
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeMetadataTransferJobProgressDocument(deserializer: Deserializer): MetadataTransferJobProgress {
    val builder = MetadataTransferJobProgress.Builder()

        val FAILEDCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("failedCount"))
                
                    val SKIPPEDCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("skippedCount"))
                
                    val SUCCEEDEDCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("succeededCount"))
                
                    val TOTALCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("totalCount"))
                
                val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                    field(FAILEDCOUNT_DESCRIPTOR)
                    field(SKIPPEDCOUNT_DESCRIPTOR)
                    field(SUCCEEDEDCOUNT_DESCRIPTOR)
                    field(TOTALCOUNT_DESCRIPTOR)
                    
                }

                // The loop ends when findNextFieldIndex returns null at the end of the object;
                // every other index that matches no descriptor has its value skipped, so extra
                // fields do not break the read.
                deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                        loop@while (true) {
                            when(findNextFieldIndex()) {
                                FAILEDCOUNT_DESCRIPTOR.index -> builder.failedCount = deserializeInt()
                                SKIPPEDCOUNT_DESCRIPTOR.index -> builder.skippedCount = deserializeInt()
                                SUCCEEDEDCOUNT_DESCRIPTOR.index -> builder.succeededCount = deserializeInt()
                                // Each counter is assigned on its own and no sum is checked, so a
                                // totalCount that differs from failed plus skipped plus succeeded
                                // is kept as read.
                                TOTALCOUNT_DESCRIPTOR.index -> builder.totalCount = deserializeInt()
                                null -> break@loop
                                else -> skipValue()
                            }
                        }
                    }

    // The result of correctErrors is not used here; it is only called on the builder before build.
    builder.correctErrors()
    return builder.build()
}
