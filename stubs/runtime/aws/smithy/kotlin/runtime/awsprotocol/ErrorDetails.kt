// Stands in for the runtime that the generated code imports: what an error reply says about the error.
package aws.smithy.kotlin.runtime.awsprotocol

/**
 * The error code (a name such as "ValidationException") and the message of an error reply.
 */
public class ErrorDetails(public val code: String?, public val message: String?)
