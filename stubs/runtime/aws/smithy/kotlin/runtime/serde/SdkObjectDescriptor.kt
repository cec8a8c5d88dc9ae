// Stands in for the runtime that the generated code imports: describes the fields of a serialized object.
package aws.smithy.kotlin.runtime.serde

/**
 * The fields of one object, in the order they were registered.
 */
public class SdkObjectDescriptor private constructor(internal val fields: List<SdkFieldDescriptor>) {
    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor =
            SdkObjectDescriptor(Builder().apply(block).fields)
    }

    public class Builder internal constructor() {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        /**
         * Registers [descriptor] and gives it the next index.
         */
        public fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }
    }
}
