package aws.sdk.kotlin.services.iottwinmaker.transform

import aws.sdk.kotlin.services.iottwinmaker.model.UpdateComponentTypeResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UpdateComponentTypeOperationDeserializer : HttpDeserialize<UpdateComponentTypeResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateComponentTypeResponse {
        // Any non-2xx status takes the error path, which always throws, so the builder below is
        // only built for success responses.
        if (!call.response.status.isSuccess()) {
            throwUpdateComponentTypeError(context, call)
        }
        val builder = UpdateComponentTypeResponse.Builder()

        val payload = call.response.body.readAll()
        // A missing body leaves every response field unset instead of failing.
        if (payload != null) {
            deserializeUpdateComponentTypeOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
