/*
 * Holds the latest reading of a property as one optional DataValue. The companion's invoke runs
 * the block on a new Builder and then builds it, and no member is checked.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The latest value of a property.
 */
public class PropertyLatestValue private constructor(builder: Builder) {
    /**
     * The value.
     */
    public val propertyValue: DataValue? = builder.propertyValue

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PropertyLatestValue = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var propertyValue: DataValue? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PropertyLatestValue = PropertyLatestValue(this)

        /**
         * Nothing here is required, so the builder comes back unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
