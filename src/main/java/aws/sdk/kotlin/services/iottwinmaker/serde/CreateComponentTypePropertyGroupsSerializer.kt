/*
 * Writes each entry of the request's propertyGroups map into a MapSerializer, keeping the keys as
 * they are and serializing each value as a nested structure.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateComponentTypeRequest
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable

internal class CreateComponentTypePropertyGroupsSerializer(val input: CreateComponentTypeRequest) : Function1<MapSerializer, Unit> {
    
    override fun invoke(mapSerializer: MapSerializer) {
        for ((key, value) in input.propertyGroups) {
            // Each value is serialized through serializePropertyGroupRequestDocument.
            mapSerializer.entry(key, value.asSdkSerializable(::serializePropertyGroupRequestDocument))
        }
    }
}
