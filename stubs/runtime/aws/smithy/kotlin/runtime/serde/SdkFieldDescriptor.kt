// Stands in for the runtime that the generated code imports: describes one field of a serialized object.
package aws.smithy.kotlin.runtime.serde

/**
 * Something known about a field beyond its kind, such as its JSON name.
 */
public interface FieldTrait

/**
 * One field of an object: its kind and its traits. [index] is its place in the object descriptor
 * it is registered in, and is what findNextFieldIndex() returns for it.
 */
public class SdkFieldDescriptor(public val kind: SerialKind, vararg traits: FieldTrait) {
    internal val traits: List<FieldTrait> = traits.toList()

    /**
     * The field's place in its SdkObjectDescriptor, from 0; -1 until it is registered.
     */
    public var index: Int = -1
        internal set
}
