/*
 * Builds the HTTP request for UpdatePricingPlan. The serializer class sets the method and the
 * fixed path, then takes the body bytes from serializeUpdatePricingPlanOperationBody, which writes
 * the single pricingPlan member as JSON.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.UpdatePricingPlanRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds PUT /pricing-plan; the plan goes in the JSON body.
 */
internal class UpdatePricingPlanOperationSerializer : HttpSerializer.NonStreaming<UpdatePricingPlanRequest> {
    override fun serialize(context: ExecutionContext, input: UpdatePricingPlanRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url.path.encoded = "/pricing-plan"
        builder.body = HttpBody.fromBytes(serializeUpdatePricingPlanOperationBody(context, input))
        // Content-Type is set only when the body is not Empty, and setMissing keeps any value
        // already in the headers.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeUpdatePricingPlanOperationBody(context: ExecutionContext, input: UpdatePricingPlanRequest): ByteArray {
    val serializer = JsonSerializer()
    val PRICINGPLAN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("pricingPlan"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PRICINGPLAN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // pricingPlan is written with no null check. Example: pricingPlan STANDARD gives the body
        // {"pricingPlan":"STANDARD"}.
        field(PRICINGPLAN_DESCRIPTOR, input.pricingPlan)
    }
    return serializer.toByteArray()
}
