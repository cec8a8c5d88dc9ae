/*
 * Holds the values one property took over time, keyed by its EntityPropertyReference. The
 * reference is checked with requireNotNull at construction, and the list of PropertyValue items
 * may be null. Of the steps here, only correctErrors supplies a missing reference.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The values of one property over time.
 */
public class PropertyValueHistory private constructor(builder: Builder) {
    /**
     * The property.
     */
    public val entityPropertyReference: EntityPropertyReference = requireNotNull(builder.entityPropertyReference) { "A non-null value must be provided for entityPropertyReference" }
    /**
     * The values, each with its time.
     */
    public val values: List<PropertyValue>? = builder.values

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PropertyValueHistory = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var entityPropertyReference: EntityPropertyReference? = null
        public var values: List<PropertyValue>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PropertyValueHistory = PropertyValueHistory(this)

        internal fun correctErrors(): Builder {
            // The default reference is built after its own builder's correctErrors runs, then
            // assigned so the constructor's non-null check succeeds.
            if (entityPropertyReference == null) { entityPropertyReference = EntityPropertyReference.Builder().correctErrors().build() }
            return this
        }
    }
}
