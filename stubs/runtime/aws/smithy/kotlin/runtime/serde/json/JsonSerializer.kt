// Stands in for the runtime that the generated code imports: writes a JSON document with jackson-core.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonEncoding
import java.io.ByteArrayOutputStream
import java.math.BigDecimal

/**
 * Writes one JSON document in UTF-8. Timestamps are written as epoch seconds.
 */
public class JsonSerializer : Serializer {
    private val out = ByteArrayOutputStream()
    private val generator = jsonFactory.createGenerator(out, JsonEncoding.UTF8)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer {
        generator.writeStartObject()
        return JsonStructSerializer()
    }

    override fun serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
        beginStruct(descriptor).apply(block).endStruct()
    }

    /**
     * The document written so far; the outermost object must be closed first.
     */
    public fun toByteArray(): ByteArray {
        generator.flush()
        return out.toByteArray()
    }

    private inner class JsonStructSerializer : StructSerializer {
        override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer =
            this@JsonSerializer.beginStruct(descriptor)

        override fun serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
            this@JsonSerializer.serializeStruct(descriptor, block)
        }

        override fun field(descriptor: SdkFieldDescriptor, value: String) {
            name(descriptor)
            generator.writeString(value)
        }

        override fun field(descriptor: SdkFieldDescriptor, value: Int) {
            name(descriptor)
            generator.writeNumber(value)
        }

        override fun field(descriptor: SdkFieldDescriptor, value: Long) {
            name(descriptor)
            generator.writeNumber(value)
        }

        override fun field(descriptor: SdkFieldDescriptor, value: Double) {
            name(descriptor)
            generator.writeNumber(value)
        }

        override fun field(descriptor: SdkFieldDescriptor, value: Boolean) {
            name(descriptor)
            generator.writeBoolean(value)
        }

        /**
         * The format argument is not read, so every timestamp is written as epoch seconds, whereas
         * the runtime's serializer writes whichever form the given format names.
         */
        override fun field(descriptor: SdkFieldDescriptor, value: Instant, format: TimestampFormat) {
            name(descriptor)
            // 1.5, never 1.5E+0: the plain digits of seconds plus the nanoseconds as a fraction.
            val seconds = BigDecimal.valueOf(value.epochSeconds).add(BigDecimal.valueOf(value.nanosecondsOfSecond.toLong(), 9))
            generator.writeNumber(seconds.stripTrailingZeros().toPlainString())
        }

        override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
            name(descriptor)
            value.serialize(this@JsonSerializer)
        }

        override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
            name(descriptor)
            generator.writeStartArray()
            JsonListSerializer().block()
            generator.writeEndArray()
        }

        override fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
            name(descriptor)
            generator.writeStartObject()
            JsonMapSerializer().block()
            generator.writeEndObject()
        }

        override fun endStruct() {
            generator.writeEndObject()
        }

        private fun name(descriptor: SdkFieldDescriptor) {
            val name = descriptor.serialName ?: throw SerializationException("A field written into an object needs a JsonSerialName.")
            generator.writeFieldName(name)
        }
    }

    private inner class JsonListSerializer : ListSerializer {
        override fun serializeString(value: String) {
            generator.writeString(value)
        }

        override fun serializeSdkSerializable(value: SdkSerializable) {
            value.serialize(this@JsonSerializer)
        }
    }

    private inner class JsonMapSerializer : MapSerializer {
        override fun entry(key: String, value: String) {
            generator.writeFieldName(key)
            generator.writeString(value)
        }

        override fun entry(key: String, value: SdkSerializable) {
            generator.writeFieldName(key)
            value.serialize(this@JsonSerializer)
        }
    }
}
