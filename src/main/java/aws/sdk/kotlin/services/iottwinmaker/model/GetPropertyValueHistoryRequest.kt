package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Gets the values of properties over a span of time, one page at a time.
 */
public class GetPropertyValueHistoryRequest private constructor(builder: Builder) {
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
     * The ID of the component type.
     */
    public val componentTypeId: String? = builder.componentTypeId
    /**
     * Values after this time are left out.
     */
    public val endDateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.endDateTime
    /**
     * Values after this time, an ISO 8601 string, are left out.
     */
    public val endTime: String? = builder.endTime
    /**
     * The ID of the entity.
     */
    public val entityId: String? = builder.entityId
    /**
     * How values between the stored ones are filled in.
     */
    public val interpolation: InterpolationParameters? = builder.interpolation
    /**
     * The most results to return in one page.
     */
    public val maxResults: Int? = builder.maxResults
    /**
     * The token of the page to return, from an earlier reply.
     */
    public val nextToken: String? = builder.nextToken
    /**
     * The order of the values by time.
     */
    public val orderByTime: OrderByTime? = builder.orderByTime
    /**
     * Conditions that the values must match.
     */
    public val propertyFilters: List<PropertyFilter>? = builder.propertyFilters
    /**
     * The names of the properties to get.
     */
    public val selectedProperties: List<String> = requireNotNull(builder.selectedProperties) { "A non-null value must be provided for selectedProperties" }
    /**
     * Values before this time are left out.
     */
    public val startDateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.startDateTime
    /**
     * Values before this time, an ISO 8601 string, are left out.
     */
    public val startTime: String? = builder.startTime

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetPropertyValueHistoryRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var workspaceId: String? = null
        public var componentName: String? = null
        public var componentPath: String? = null
        public var componentTypeId: String? = null
        /**
         * Each time bound has both an Instant and a string form; both may be set, and nothing here
         * checks that they agree or that start comes before end.
         */
        public var endDateTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var endTime: String? = null
        public var entityId: String? = null
        public var interpolation: InterpolationParameters? = null
        /**
         * No range check here; zero or a negative count is passed on as given.
         */
        public var maxResults: Int? = null
        /**
         * Copy the nextToken of an earlier reply here to get the following page; paging ends when
         * that reply's nextToken is null.
         */
        public var nextToken: String? = null
        public var orderByTime: OrderByTime? = null
        public var propertyFilters: List<PropertyFilter>? = null
        public var selectedProperties: List<String>? = null
        public var startDateTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var startTime: String? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws IllegalArgumentException if workspaceId or selectedProperties is null; an empty
         * list passes.
         */
        @PublishedApi
        internal fun build(): GetPropertyValueHistoryRequest = GetPropertyValueHistoryRequest(this)

        /**
         * Fills only the required members: a null workspaceId becomes an empty string and null
         * selectedProperties an empty list, so build() does not throw.
         */
        internal fun correctErrors(): Builder {
            if (workspaceId == null) { workspaceId = "" }
            if (selectedProperties == null) { selectedProperties = emptyList() }
            return this
        }
    }
}
