package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The type of a property's values.
 */
public class DataType private constructor(builder: Builder) {
    /**
     * The only values a property of this type may hold.
     */
    public val allowedValues: List<DataValue>? = builder.allowedValues
    /**
     * The type of the elements, for a LIST or MAP type.
     */
    public val nestedType: DataType? = builder.nestedType
    /**
     * The relationship, for a RELATIONSHIP type.
     */
    public val relationship: Relationship? = builder.relationship
    /**
     * The kind of value.
     */
    public val type: Type = requireNotNull(builder.type) { "A non-null value must be provided for type" }
    /**
     * The unit the values are measured in.
     */
    public val unitOfMeasure: String? = builder.unitOfMeasure

    public companion object {
        /**
         * build() throws IllegalArgumentException if type is null; all other members are optional.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DataType = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var allowedValues: List<DataValue>? = null
        /**
         * A DataType can hold another DataType, so a list of maps is a chain of nestedType values;
         * nothing here limits the depth.
         */
        public var nestedType: DataType? = null
        public var relationship: Relationship? = null
        public var type: Type? = null
        public var unitOfMeasure: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataType = DataType(this)

        internal fun correctErrors(): Builder {
            // A missing type becomes SdkUnknown("no value provided") instead of making build()
            // fail.
            if (type == null) { type = Type.SdkUnknown("no value provided") }
            return this
        }
    }
}
