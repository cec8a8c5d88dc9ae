// Stands in for the runtime that the generated code imports: the kinds of value a field holds.
package aws.smithy.kotlin.runtime.serde

/**
 * The kind of value a field holds.
 */
public enum class SerialKind {
    /**
     * These are fewer kinds than the runtime's SerialKind, which also has Blob, Enum and Document.
     */
    Boolean,
    Integer,
    Long,
    Double,
    String,
    Timestamp,
    List,
    Map,
    Struct,
}
