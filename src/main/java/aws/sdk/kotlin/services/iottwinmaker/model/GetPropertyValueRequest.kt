package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Gets the latest values of properties of a component.
 */
public class GetPropertyValueRequest private constructor(builder: Builder) {
    /**
     * The ID of the workspace.
     */
    public val workspaceId: String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }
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
     * The names of the properties to get.
     */
    public val selectedProperties: List<String> = requireNotNull(builder.selectedProperties) { "A non-null value must be provided for selectedProperties" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetPropertyValueRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var workspaceId: String? = null
        /**
         * componentName, componentPath and entityId are all optional; nothing here requires any
         * one of them or checks that they fit together.
         */
        public var componentName: String? = null
        public var componentPath: String? = null
        public var entityId: String? = null
        public var selectedProperties: List<String>? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws IllegalArgumentException if workspaceId or selectedProperties is null.
         */
        @PublishedApi
        internal fun build(): GetPropertyValueRequest = GetPropertyValueRequest(this)

        /**
         * A null workspaceId becomes an empty string and null selectedProperties an empty list, so
         * build() does not throw; the other members stay null.
         */
        internal fun correctErrors(): Builder {
            if (workspaceId == null) { workspaceId = "" }
            if (selectedProperties == null) { selectedProperties = emptyList() }
            return this
        }
    }
}
