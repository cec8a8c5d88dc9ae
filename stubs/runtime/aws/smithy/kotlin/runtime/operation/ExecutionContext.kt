// Stands in for the runtime that the generated code imports: the context an operation runs in.
package aws.smithy.kotlin.runtime.operation

/**
 * Passed to every serializer and deserializer; none of them reads anything from it.
 */
public class ExecutionContext
