// Stands in for the runtime that the generated code imports: the DSL marker on model builders.
package aws.smithy.kotlin.runtime

@DslMarker
@Target(AnnotationTarget.CLASS)
public annotation class SdkDsl
