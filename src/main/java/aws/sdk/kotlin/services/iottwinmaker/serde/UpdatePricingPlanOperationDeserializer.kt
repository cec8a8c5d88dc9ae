/*
 * Turns an UpdatePricingPlan HTTP response into its model. A non-success status goes to the error
 * function. Otherwise the payload, if present, fills a builder, which is then passed through
 * correctErrors and built.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.UpdatePricingPlanResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdatePricingPlanOperationDeserializer : HttpDeserializer.NonStreaming<UpdatePricingPlanResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdatePricingPlanResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwUpdatePricingPlanError(context, call, payload)
        val builder = UpdatePricingPlanResponse.Builder()
        // A null payload skips parsing, so the builder keeps its initial state.
        if (payload != null) deserializeUpdatePricingPlanOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
