package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A property group of a component, or a change to one.
 */
public class ComponentPropertyGroupRequest private constructor(builder: Builder) {
    /**
     * The kind of the property group.
     */
    public val groupType: GroupType? = builder.groupType
    /**
     * The names of the properties in the group.
     */
    public val propertyNames: List<String>? = builder.propertyNames
    /**
     * How the change applies.
     */
    public val updateType: UpdateType? = builder.updateType

    public companion object {
        /**
         * Runs block on a fresh Builder and then builds. Every member left unset stays null, and
         * none is given a default.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ComponentPropertyGroupRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var groupType: GroupType? = null
        public var propertyNames: List<String>? = null
        public var updateType: UpdateType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ComponentPropertyGroupRequest = ComponentPropertyGroupRequest(this)

        /**
         * No member is required, so the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
