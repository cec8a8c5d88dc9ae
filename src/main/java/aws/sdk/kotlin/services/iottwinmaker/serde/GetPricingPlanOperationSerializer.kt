/*
 * Produces the HTTP request builder for the get-pricing-plan call, which uses no values from its
 * input.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.GetPricingPlanRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds GET /pricing-plan, with no body.
 */
internal class GetPricingPlanOperationSerializer : HttpSerializer.NonStreaming<GetPricingPlanRequest> {
    override fun serialize(context: ExecutionContext, input: GetPricingPlanRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // The path is a fixed, already-encoded string, so nothing is percent-encoded here.
        builder.url.path.encoded = "/pricing-plan"
        return builder
    }
}
