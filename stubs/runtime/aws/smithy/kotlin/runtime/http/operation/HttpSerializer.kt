// Stands in for the runtime that the generated code imports: turns an operation's input into a request.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public interface HttpSerializer<T> {
    /**
     * Builds the whole request from [input] at once.
     */
    public interface NonStreaming<T> : HttpSerializer<T> {
        public fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
    }
}
