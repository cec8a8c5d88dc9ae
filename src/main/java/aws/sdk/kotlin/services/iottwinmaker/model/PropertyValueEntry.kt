/*
 * Groups the timed values to put for one property under its EntityPropertyReference. The reference
 * must be non-null when the constructor runs, while the PropertyValue list may stay null. invoke
 * builds straight from the block, so a missing reference throws IllegalArgumentException there.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Values to put for one property.
 */
public class PropertyValueEntry private constructor(builder: Builder) {
    /**
     * The property the values are for.
     */
    public val entityPropertyReference: EntityPropertyReference = requireNotNull(builder.entityPropertyReference) { "A non-null value must be provided for entityPropertyReference" }
    /**
     * The values, each with its time.
     */
    public val propertyValues: List<PropertyValue>? = builder.propertyValues

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PropertyValueEntry = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var entityPropertyReference: EntityPropertyReference? = null
        public var propertyValues: List<PropertyValue>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PropertyValueEntry = PropertyValueEntry(this)

        internal fun correctErrors(): Builder {
            if (entityPropertyReference == null) { entityPropertyReference = EntityPropertyReference.Builder().correctErrors().build() }
            return this
        }
    }
}
