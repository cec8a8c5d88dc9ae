// Stands in for the runtime that the generated code imports: reading a document, format-neutral side.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one document. Each call reads the next value of the document, so nested objects, lists
 * and maps are read through the same deserializer, in document order.
 */
public interface Deserializer {
    /**
     * Reads an object: [block] walks its fields with findNextFieldIndex() until it returns null.
     */
    public fun <T> deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T

    /**
     * Reads an array: [block] walks its elements with hasNextElement().
     */
    public fun <T> deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T

    /**
     * Opens an array and returns the iterator over its elements.
     */
    public fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator

    /**
     * Opens a map object and returns the iterator over its entries.
     */
    public fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator
}

/**
 * Reads the next value as a scalar, or skips it.
 */
public interface PrimitiveDeserializer {
    public fun deserializeString(): String
    public fun deserializeInt(): Int
    public fun deserializeLong(): Long
    public fun deserializeDouble(): Double
    public fun deserializeBoolean(): Boolean
    public fun deserializeInstant(format: TimestampFormat): Instant

    /**
     * Skips the next value, with all it holds.
     */
    public fun skipValue()
}

/**
 * Walks the fields of an object.
 */
public interface FieldIterator : PrimitiveDeserializer {
    /**
     * The index of the next field's descriptor, an index no descriptor has for a key the object
     * descriptor does not name (skip it with skipValue()), or null when the object has ended.
     * A field whose value is null is passed over.
     */
    public fun findNextFieldIndex(): Int?
}

/**
 * Walks the elements of an array.
 */
public interface ElementIterator : PrimitiveDeserializer {
    /**
     * True while an element is left; false once the array has ended.
     */
    public fun hasNextElement(): Boolean

    /**
     * False when the next element is null; the null is then passed over.
     */
    public fun nextHasValue(): Boolean
}

/**
 * Walks the entries of a map object.
 */
public interface EntryIterator : PrimitiveDeserializer {
    /**
     * Moves to the next entry's key; false once the map has ended.
     */
    public fun hasNextEntry(): Boolean

    /**
     * The key of the current entry.
     */
    public fun key(): String

    /**
     * False when the current entry's value is null; the null is then passed over.
     */
    public fun nextHasValue(): Boolean
}

/**
 * Reads an object; the same as the member, for the files that import it.
 */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
public fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T =
    deserializeStruct(descriptor, block)

/**
 * Reads an array; the same as the member, for the files that import it.
 */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
public fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T =
    deserializeList(descriptor, block)

/**
 * Reads a map object: [block] walks its entries with hasNextEntry().
 */
public fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: EntryIterator.() -> T): T =
    deserializeMap(descriptor).block()
