/*
 * Turns an HTTP call for GetPricingPlan into its response: failure statuses go to
 * throwGetPricingPlanError, and success bodies fill a builder that is corrected and built.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.GetPricingPlanResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetPricingPlanOperationDeserializer : HttpDeserializer.NonStreaming<GetPricingPlanResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetPricingPlanResponse {
        if (!call.response.status.isSuccess()) throwGetPricingPlanError(context, call, payload)
        val builder = GetPricingPlanResponse.Builder()
        // A null payload skips body parsing, leaving the response with the builder's defaults.
        if (payload != null) deserializeGetPricingPlanOperationBody(builder, payload)
        return builder.correctErrors().build()
    }
}
