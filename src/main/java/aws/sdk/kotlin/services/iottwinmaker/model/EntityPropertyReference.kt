package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Names one property of an entity's component.
 */
public class EntityPropertyReference private constructor(builder: Builder) {
    /**
     * The name of the component.
     */
    public val componentName: String? = builder.componentName
    /**
     * The path of a composite component.
     */
    public val componentPath: String? = builder.componentPath
    /**
     * The ID of the entity.
     */
    public val entityId: String? = builder.entityId
    /**
     * The external ID of the property, by key.
     */
    public val externalIdProperty: Map<String, String>? = builder.externalIdProperty
    /**
     * The name of the property.
     */
    public val propertyName: String = requireNotNull(builder.propertyName) { "A non-null value must be provided for propertyName" }

    public companion object {
        /**
         * Only propertyName is required. build() throws IllegalArgumentException if it is null,
         * even when entityId or externalIdProperty is set.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): EntityPropertyReference = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var componentName: String? = null
        public var componentPath: String? = null
        public var entityId: String? = null
        /**
         * Kept as passed, not copied; both null and an empty map are accepted.
         */
        public var externalIdProperty: Map<String, String>? = null
        public var propertyName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): EntityPropertyReference = EntityPropertyReference(this)

        /**
         * Fills propertyName with a placeholder; the other four members stay null.
         */
        internal fun correctErrors(): Builder {
            if (propertyName == null) { propertyName = "" }
            return this
        }
    }
}
