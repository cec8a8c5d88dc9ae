/*
 * Turns the HTTP call for GetPropertyValue into a GetPropertyValueResponse: a non-success status
 * is handed to the error path, and otherwise the whole body is read and parsed into a builder,
 * which is then corrected and built.
 */
package aws.sdk.kotlin.services.iottwinmaker.transform

import aws.sdk.kotlin.services.iottwinmaker.model.GetPropertyValueResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetPropertyValueOperationDeserializer : HttpDeserialize<GetPropertyValueResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetPropertyValueResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwGetPropertyValueError(context, call)

        val builder = GetPropertyValueResponse.Builder()

        val payload = response.body.readAll()
        // A missing body leaves the builder as it was created, and correctErrors and build still
        // run on it.
        if (payload != null) {
            deserializeGetPropertyValueOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
