package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A property group of a component.
 */
public class ComponentPropertyGroupResponse private constructor(builder: Builder) {
    /**
     * The kind of the property group.
     */
    public val groupType: GroupType? = builder.groupType
    /**
     * Whether the group comes from the component type.
     */
    public val inherited: Boolean? = builder.inherited
    /**
     * The names of the properties in the group.
     */
    public val propertyNames: List<String>? = builder.propertyNames

    public companion object {
        /**
         * Runs block on a fresh Builder. inherited stays null, not false, when unset, so the two
         * remain distinct.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ComponentPropertyGroupResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var groupType: GroupType? = null
        public var inherited: Boolean? = null
        public var propertyNames: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ComponentPropertyGroupResponse = ComponentPropertyGroupResponse(this)

        /**
         * All three members are optional, so nothing is filled in.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
