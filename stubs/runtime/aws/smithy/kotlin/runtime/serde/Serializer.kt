// Stands in for the runtime that the generated code imports: writing a document, format-neutral side.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Writes one document. Objects nested in it are written through the same serializer.
 */
public interface Serializer {
    /**
     * Opens an object; the caller writes its fields and then calls endStruct().
     */
    public fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer

    /**
     * Writes a whole object: opens it, runs [block] to write its fields, closes it.
     */
    public fun serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit)
}

/**
 * Writes the fields of an open object, each under its descriptor's name. It is a Serializer too,
 * so that a reference such as ::serializeDataTypeDocument to a Serializer extension binds to it
 * inside a serializeStruct block; as such it writes a value at the current place.
 */
public interface StructSerializer : Serializer {
    public fun field(descriptor: SdkFieldDescriptor, value: String)
    public fun field(descriptor: SdkFieldDescriptor, value: Int)
    public fun field(descriptor: SdkFieldDescriptor, value: Long)
    public fun field(descriptor: SdkFieldDescriptor, value: Double)
    public fun field(descriptor: SdkFieldDescriptor, value: Boolean)
    public fun field(descriptor: SdkFieldDescriptor, value: Instant, format: TimestampFormat)

    /**
     * Writes a nested value that writes itself.
     */
    public fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)

    /**
     * Writes an array; [block] writes its elements.
     */
    public fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)

    /**
     * Writes an object of string keys; [block] writes its entries.
     */
    public fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit)

    /**
     * Closes the object.
     */
    public fun endStruct()
}

/**
 * Writes the elements of an open array.
 */
public interface ListSerializer {
    public fun serializeString(value: String)
    public fun serializeSdkSerializable(value: SdkSerializable)
}

/**
 * Writes the entries of an open map object.
 */
public interface MapSerializer {
    public fun entry(key: String, value: String)
    public fun entry(key: String, value: SdkSerializable)
}

/**
 * A value that can write itself to a serializer.
 */
public fun interface SdkSerializable {
    public fun serialize(serializer: Serializer)
}

/**
 * Pairs [value] with the function that writes it.
 */
public fun <T> asSdkSerializable(value: T, serializeFn: (Serializer, T) -> Unit): SdkSerializable =
    SdkSerializable { serializer -> serializeFn(serializer, value) }

/**
 * The receiver paired with the function that writes it.
 */
@JvmName("asSdkSerializableReceiver")
public fun <T> T.asSdkSerializable(serializeFn: (Serializer, T) -> Unit): SdkSerializable =
    asSdkSerializable(this, serializeFn)

/**
 * Writes the field [descriptor] as [value], written by [serializeFn].
 */
public fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    field(descriptor, asSdkSerializable(value, serializeFn))
}

/**
 * Writes the field [descriptor] as [value], written by [serializeFn], a function bound to a
 * serializer in scope (::serializeDataTypeDocument inside a Serializer extension). That serializer
 * must be the one this object is being written to.
 */
public fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (T) -> Unit) {
    field(descriptor, SdkSerializable { serializeFn(value) })
}

/**
 * Writes a whole object; the same as the member, for the files that import it.
 */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
public fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    serializeStruct(descriptor, block)
}
