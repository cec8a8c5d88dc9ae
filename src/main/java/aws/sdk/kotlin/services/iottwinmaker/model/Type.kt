/*
 * Names the kind of value a property holds, with one object per known string and SdkUnknown for
 * the rest. fromValue matches case-sensitively, so fromValue("LIST") gives Type.List while "list"
 * gives SdkUnknown("list"). values() returns only the eight known kinds.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The kind of value a property holds; each matches one member of DataValue.
 */
public sealed class Type {
    /**
     * Written as kotlin.String because inside Type the bare name String refers to the nested
     * object Type.String.
     */
    public abstract val value: kotlin.String

    public object Boolean : Type() {
        override val value: kotlin.String = "BOOLEAN"
    }

    public object Double : Type() {
        override val value: kotlin.String = "DOUBLE"
    }

    public object Integer : Type() {
        override val value: kotlin.String = "INTEGER"
    }

    public object List : Type() {
        override val value: kotlin.String = "LIST"
    }

    public object Long : Type() {
        override val value: kotlin.String = "LONG"
    }

    public object Map : Type() {
        override val value: kotlin.String = "MAP"
    }

    public object Relationship : Type() {
        override val value: kotlin.String = "RELATIONSHIP"
    }

    public object String : Type() {
        override val value: kotlin.String = "STRING"
    }

    public data class SdkUnknown(public override val value: kotlin.String) : Type()

    public companion object {
        public fun fromValue(value: kotlin.String): Type = when (value) {
            "BOOLEAN" -> Boolean
            "DOUBLE" -> Double
            "INTEGER" -> Integer
            "LIST" -> List
            "LONG" -> Long
            "MAP" -> Map
            "RELATIONSHIP" -> Relationship
            "STRING" -> String
            else -> SdkUnknown(value)
        }

        /**
         * kotlin.collections.List is spelled out because List here names the nested object
         * Type.List. The list itself is made lazily, on the first call.
         */
        public fun values(): kotlin.collections.List<Type> = values

        private val values: kotlin.collections.List<Type> by lazy {
            listOf(
                Boolean,
                Double,
                Integer,
                List,
                Long,
                Map,
                Relationship,
                String,
            )
        }
    }
}
