/*
 * Converts the reply of a property-value-history call into a GetPropertyValueHistoryResponse, and
 * throws the mapped error first when the status is not successful.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.GetPropertyValueHistoryResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetPropertyValueHistoryOperationDeserializer : HttpDeserializer.NonStreaming<GetPropertyValueHistoryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetPropertyValueHistoryResponse {
        if (!call.response.status.isSuccess()) throwGetPropertyValueHistoryError(context, call, payload)
        val builder = GetPropertyValueHistoryResponse.Builder()
        // The body reader fills nextToken and propertyValues on this builder; with a null payload
        // both stay unset.
        payload?.let { deserializeGetPropertyValueHistoryOperationBody(builder, it) }
        return builder.correctErrors().build()
    }
}
