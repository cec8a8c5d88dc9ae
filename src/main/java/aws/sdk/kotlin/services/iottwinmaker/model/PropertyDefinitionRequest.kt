package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A property that a component type defines.
 */
public class PropertyDefinitionRequest private constructor(builder: Builder) {
    /**
     * Configuration of the property, by name.
     */
    public val configuration: Map<String, String>? = builder.configuration
    /**
     * The type of the property's values.
     */
    public val dataType: DataType? = builder.dataType
    /**
     * The value the property has when none is set.
     */
    public val defaultValue: DataValue? = builder.defaultValue
    /**
     * A friendly name for the property.
     */
    public val displayName: String? = builder.displayName
    /**
     * Whether the property is an external ID.
     */
    public val isExternalId: Boolean? = builder.isExternalId
    /**
     * Whether the property is required in an entity.
     */
    public val isRequiredInEntity: Boolean? = builder.isRequiredInEntity
    /**
     * Whether the property's values are stored externally.
     */
    public val isStoredExternally: Boolean? = builder.isStoredExternally
    /**
     * Whether the property is a time series.
     */
    public val isTimeSeries: Boolean? = builder.isTimeSeries

    public companion object {
        /**
         * Every field is optional, so building never fails. An unset flag stays null rather than
         * becoming false.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PropertyDefinitionRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var configuration: Map<String, String>? = null
        public var dataType: DataType? = null
        public var defaultValue: DataValue? = null
        public var displayName: String? = null
        /**
         * The four flags are Boolean?, so null, false and true are three separate states. The
         * builder never turns null into false.
         */
        public var isExternalId: Boolean? = null
        public var isRequiredInEntity: Boolean? = null
        public var isStoredExternally: Boolean? = null
        public var isTimeSeries: Boolean? = null

        @PublishedApi
        internal constructor()

        /**
         * Copies each builder value as it stands. No flag or map gets a default.
         */
        @PublishedApi
        internal fun build(): PropertyDefinitionRequest = PropertyDefinitionRequest(this)

        /**
         * Nothing to correct, because no field is required.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
