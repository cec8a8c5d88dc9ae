// Stands in for the runtime that the generated code imports: reads the code and message of a REST-JSON error reply.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.json.jsonFactory
import com.fasterxml.jackson.core.JsonToken

/**
 * Reads an error reply. The code comes from the X-Amzn-ErrorType header, else from the body's
 * "code" or "__type"; a prefix up to "#" and a suffix from ":" are cut off, so
 * "ns#ValidationException:http://..." gives "ValidationException". The message is the body's
 * "message" or "Message".
 */
public object RestJsonErrorDeserializer {
    private const val ERROR_TYPE_HEADER = "X-Amzn-ErrorType"

    /**
     * Throws when [payload] holds something other than a JSON object; no payload reads as no fields.
     */
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        var bodyCode: String? = null
        var bodyType: String? = null
        var message: String? = null
        if (payload != null && payload.isNotEmpty()) {
            jsonFactory.createParser(payload).use { parser ->
                if (parser.nextToken() != JsonToken.START_OBJECT) {
                    throw DeserializationException("An error body must be a JSON object.")
                }
                while (parser.nextToken() == JsonToken.FIELD_NAME) {
                    val name = parser.currentName()
                    val token = parser.nextToken()
                    val text = if (token == JsonToken.VALUE_STRING) parser.text else null
                    when (name) {
                        "code" -> bodyCode = text
                        "__type" -> bodyType = text
                        "message", "Message" -> if (message == null) message = text
                    }
                    parser.skipChildren()
                }
            }
        }
        val code = headers[ERROR_TYPE_HEADER] ?: bodyCode ?: bodyType
        return ErrorDetails(code?.let(::sanitize), message)
    }

    private fun sanitize(code: String): String = code.substringAfter('#').substringBefore(':').trim()
}
