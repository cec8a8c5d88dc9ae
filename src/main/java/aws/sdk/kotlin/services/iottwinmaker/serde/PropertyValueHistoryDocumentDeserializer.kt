/*
 * Builds a PropertyValueHistory from one JSON object by pairing an entity property reference with
 * a list of property values. Nested objects go to deserializeEntityPropertyReferenceDocument and
 * deserializePropertyValueDocument, both given the same deserializer, so each one reads its part
 * of the stream in place. Unknown keys are skipped, and correctErrors runs on the builder before
 * build.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.PropertyValue
import aws.sdk.kotlin.services.iottwinmaker.model.PropertyValueHistory
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one PropertyValueHistory object: the property and its values in the order the service
 * sent them. A JSON null among the values fails the whole response.
 */
internal fun deserializePropertyValueHistoryDocument(deserializer: Deserializer): PropertyValueHistory {
    val builder = PropertyValueHistory.Builder()
    val ENTITYPROPERTYREFERENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("entityPropertyReference"))
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENTITYPROPERTYREFERENCE_DESCRIPTOR)
        field(VALUES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ENTITYPROPERTYREFERENCE_DESCRIPTOR.index -> builder.entityPropertyReference = deserializeEntityPropertyReferenceDocument(deserializer)
                // The list is filled in array order, so an array of three value objects gives a
                // three-element list. An empty array gives an empty list, and a missing key leaves
                // values unset.
                VALUES_DESCRIPTOR.index -> builder.values = deserializer.deserializeList(VALUES_DESCRIPTOR) {
                    val col0 = mutableListOf<PropertyValue>()
                    while (hasNextElement()) {
                        // nextHasValue is checked before the element reader runs, so a JSON null
                        // element throws at once and no partial list reaches the builder.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'values'.")
                        }
                        col0.add(deserializePropertyValueDocument(deserializer))
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
