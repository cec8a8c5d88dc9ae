package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A value of a property. Set the one member that matches the property's data type.
 */
public class DataValue private constructor(builder: Builder) {
    /**
     * A boolean value.
     */
    public val booleanValue: Boolean? = builder.booleanValue
    /**
     * A double value.
     */
    public val doubleValue: Double? = builder.doubleValue
    /**
     * An expression that gives the value.
     */
    public val expression: String? = builder.expression
    /**
     * An integer value.
     */
    public val integerValue: Int? = builder.integerValue
    /**
     * A list of values.
     */
    public val listValue: List<DataValue>? = builder.listValue
    /**
     * A long value.
     */
    public val longValue: Long? = builder.longValue
    /**
     * A map of values.
     */
    public val mapValue: Map<String, DataValue>? = builder.mapValue
    /**
     * A relationship to another entity's component.
     */
    public val relationshipValue: RelationshipValue? = builder.relationshipValue
    /**
     * A string value.
     */
    public val stringValue: String? = builder.stringValue

    public companion object {
        /**
         * No member is required, so build() accepts any combination of members, including none or
         * several at once. Which one is meaningful is not checked here.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DataValue = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var booleanValue: Boolean? = null
        public var doubleValue: Double? = null
        public var expression: String? = null
        public var integerValue: Int? = null
        /**
         * listValue and mapValue hold DataValue again, so values can nest to any depth.
         */
        public var listValue: List<DataValue>? = null
        public var longValue: Long? = null
        public var mapValue: Map<String, DataValue>? = null
        public var relationshipValue: RelationshipValue? = null
        public var stringValue: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DataValue = DataValue(this)

        /**
         * Nothing needs filling, since DataValue has no required member; the builder is returned
         * unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
