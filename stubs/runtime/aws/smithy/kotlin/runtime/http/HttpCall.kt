// Stands in for the runtime that the generated code imports: one request's reply as the deserializers see it.
package aws.smithy.kotlin.runtime.http

/**
 * A finished exchange; the deserializers read its response.
 */
public data class HttpCall(val response: HttpResponse)
