// Stands in for the runtime that the generated code imports: reads a JSON document with jackson-core.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.EntryIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The jackson-core factory every JSON reader and writer here is made by; it is safe to share.
 */
internal val jsonFactory: JsonFactory = JsonFactory()

/**
 * The index findNextFieldIndex() gives a key its object descriptor does not name: below every
 * index a descriptor can hold (-1 unregistered, 0 and up registered).
 */
private const val UNKNOWN_FIELD: Int = -2

/**
 * Reads one JSON document. All the iterators it hands out read the same token stream, with one
 * token of lookahead so that hasNextElement() and nextHasValue() can look before a value is read.
 * An empty payload reads as an empty object. Malformed JSON throws DeserializationException.
 */
public class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val parser: JsonParser = jsonFactory.createParser(payload)
    private var peeked: JsonToken? = null
    private var hasPeeked = false

    override fun <T> deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T {
        val token = next()
        // null: the payload held no JSON at all, read as an object with no fields.
        if (token != JsonToken.START_OBJECT && token != null) throw unexpected(token, "an object")
        return JsonFieldIterator(descriptor).block()
    }

    override fun <T> deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T =
        deserializeList(descriptor).block()

    override fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator {
        val token = next()
        if (token != JsonToken.START_ARRAY) throw unexpected(token, "an array")
        return JsonElementIterator()
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator {
        val token = next()
        if (token != JsonToken.START_OBJECT) throw unexpected(token, "an object")
        return JsonEntryIterator()
    }

    private fun peek(): JsonToken? {
        if (!hasPeeked) {
            peeked = reading { parser.nextToken() }
            hasPeeked = true
        }
        return peeked
    }

    // The parser stays on the token returned here, so its text and number can still be read.
    private fun next(): JsonToken? {
        val token = peek()
        hasPeeked = false
        return token
    }

    private fun <T> reading(block: () -> T): T =
        try {
            block()
        } catch (ex: IOException) {
            throw DeserializationException("Malformed JSON: ${ex.message}", ex)
        }

    private fun unexpected(token: JsonToken?, expected: String): DeserializationException =
        DeserializationException("Expected $expected but found ${token ?: "the end of the document"}.")

    private open inner class JsonValueReader : PrimitiveDeserializer {
        override fun deserializeString(): String {
            val token = next()
            if (token != JsonToken.VALUE_STRING) throw unexpected(token, "a string")
            return reading { parser.text }
        }

        override fun deserializeInt(): Int {
            val token = next()
            if (token != JsonToken.VALUE_NUMBER_INT) throw unexpected(token, "an integer")
            return reading { parser.intValue }
        }

        override fun deserializeLong(): Long {
            val token = next()
            if (token != JsonToken.VALUE_NUMBER_INT) throw unexpected(token, "an integer")
            return reading { parser.longValue }
        }

        override fun deserializeDouble(): Double =
            when (val token = next()) {
                JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT -> reading { parser.doubleValue }
                // NaN and the infinities have no JSON number form and come as strings.
                JsonToken.VALUE_STRING -> reading { parser.text }.toDoubleOrNull() ?: throw unexpected(token, "a number")
                else -> throw unexpected(token, "a number")
            }

        override fun deserializeBoolean(): Boolean =
            when (val token = next()) {
                JsonToken.VALUE_TRUE -> true
                JsonToken.VALUE_FALSE -> false
                else -> throw unexpected(token, "a boolean")
            }

        // The format is ignored here and only epoch-second numbers are read. The runtime's
        // deserializer also reads ISO-8601 and HTTP-date strings when the format names them.
        override fun deserializeInstant(format: TimestampFormat): Instant {
            val token = next()
            if (token != JsonToken.VALUE_NUMBER_INT && token != JsonToken.VALUE_NUMBER_FLOAT) {
                throw unexpected(token, "epoch seconds")
            }
            val value: BigDecimal = reading { parser.decimalValue }
            val seconds = value.setScale(0, RoundingMode.FLOOR)
            val nanos = value.subtract(seconds).movePointRight(9).setScale(0, RoundingMode.DOWN)
            return Instant.fromEpochSeconds(seconds.longValueExact(), nanos.toInt())
        }

        override fun skipValue() {
            val token = next()
            if (token == JsonToken.START_OBJECT || token == JsonToken.START_ARRAY) reading { parser.skipChildren() }
        }

        fun nextIsNotNull(): Boolean {
            if (peek() != JsonToken.VALUE_NULL) return true
            next()
            return false
        }
    }

    private inner class JsonFieldIterator(private val descriptor: SdkObjectDescriptor) : JsonValueReader(), FieldIterator {
        override fun findNextFieldIndex(): Int? {
            while (true) {
                when (val token = next()) {
                    JsonToken.END_OBJECT, null -> return null
                    JsonToken.FIELD_NAME -> {
                        val name = reading { parser.currentName() }
                        if (!nextIsNotNull()) continue
                        return descriptor.fields.firstOrNull { it.serialName == name }?.index ?: UNKNOWN_FIELD
                    }
                    else -> throw unexpected(token, "a field name")
                }
            }
        }
    }

    private inner class JsonElementIterator : JsonValueReader(), ElementIterator {
        private var ended = false

        override fun hasNextElement(): Boolean {
            if (!ended && peek() == JsonToken.END_ARRAY) {
                next()
                ended = true
            }
            return !ended
        }

        override fun nextHasValue(): Boolean = nextIsNotNull()
    }

    private inner class JsonEntryIterator : JsonValueReader(), EntryIterator {
        private var ended = false
        private var key: String? = null

        override fun hasNextEntry(): Boolean {
            if (ended) return false
            when (val token = next()) {
                JsonToken.END_OBJECT -> ended = true
                JsonToken.FIELD_NAME -> key = reading { parser.currentName() }
                else -> throw unexpected(token, "a map key")
            }
            return !ended
        }

        override fun key(): String = key ?: throw DeserializationException("key() was called before hasNextEntry().")

        override fun nextHasValue(): Boolean = nextIsNotNull()
    }
}
