/*
 * Turns the HTTP response of a CreateWorkspace call into a CreateWorkspaceResponse. A non-success
 * status goes to throwCreateWorkspaceError. Otherwise the JSON payload, when present, fills a
 * builder that is corrected and then built.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateWorkspaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateWorkspaceOperationDeserializer : HttpDeserializer.NonStreaming<CreateWorkspaceResponse> {

	override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateWorkspaceResponse {
		val response = call.response
		// throwCreateWorkspaceError returns Nothing, so the builder steps below run only for a
		// success status.
		if (!response.status.isSuccess()) throwCreateWorkspaceError(context, call, payload)

		val builder = CreateWorkspaceResponse.Builder()

        // A null payload skips parsing, so the builder's fields keep their defaults.
        payload?.let { deserializeCreateWorkspaceOperationBody(builder, it) }

		return builder.apply {
			correctErrors()
		}.build()
	}
}
