package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A group of properties that a component type defines.
 */
public class PropertyGroupRequest private constructor(builder: Builder) {
    /**
     * How the group's properties are read together.
     */
    public val groupType: GroupType? = builder.groupType
    /**
     * The names of the properties in the group.
     */
    public val propertyNames: List<String>? = builder.propertyNames

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PropertyGroupRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var groupType: GroupType? = null
        public var propertyNames: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PropertyGroupRequest = PropertyGroupRequest(this)

        /**
         * Returns the builder unchanged: no member is required, so build() never throws.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
