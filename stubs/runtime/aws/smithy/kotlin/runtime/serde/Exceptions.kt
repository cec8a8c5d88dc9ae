// Stands in for the runtime that the generated code imports: the errors of writing and reading a document.
package aws.smithy.kotlin.runtime.serde

/**
 * A response body could not be read into the expected shape.
 */
public class DeserializationException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

/**
 * A request could not be written.
 */
public class SerializationException(message: String?) : RuntimeException(message)
