/*
 * Copies each pair in the request's tags map into a MapSerializer as it is, in the map's iteration
 * order.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateComponentTypeRequest
import aws.smithy.kotlin.runtime.serde.MapSerializer

internal class CreateComponentTypeTagsSerializer(val input: CreateComponentTypeRequest) : Function1<MapSerializer, Unit> {
    
    override fun invoke(mapSerializer: MapSerializer) {
        for ((key, value) in input.tags) {
            mapSerializer.entry(key, value)
        }
    }
}
