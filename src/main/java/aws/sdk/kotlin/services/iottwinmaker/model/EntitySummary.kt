package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * An entity as a list shows it.
 */
public class EntitySummary private constructor(builder: Builder) {
    /**
     * The ARN of the entity.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    /**
     * The date and time when the entity was created.
     */
    public val creationDateTime: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.creationDateTime) { "A non-null value must be provided for creationDateTime" }
    /**
     * The description of the entity.
     */
    public val description: String? = builder.description
    /**
     * The ID of the entity.
     */
    public val entityId: String = requireNotNull(builder.entityId) { "A non-null value must be provided for entityId" }
    /**
     * The name of the entity.
     */
    public val entityName: String = requireNotNull(builder.entityName) { "A non-null value must be provided for entityName" }
    /**
     * The ID of the parent entity, if it has one.
     */
    public val parentEntityId: String? = builder.parentEntityId
    /**
     * The current status of the entity.
     */
    public val status: Status? = builder.status
    /**
     * The date and time when the entity was last updated.
     */
    public val updateDateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.updateDateTime

    public companion object {
        /**
         * build() throws IllegalArgumentException if arn, creationDateTime, entityId or entityName
         * is null; the other four members are optional.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): EntitySummary = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var arn: String? = null
        public var creationDateTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: String? = null
        public var entityId: String? = null
        public var entityName: String? = null
        public var parentEntityId: String? = null
        /**
         * status and updateDateTime stay null when absent, because correctErrors() does not fill
         * them.
         */
        public var status: Status? = null
        public var updateDateTime: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): EntitySummary = EntitySummary(this)

        /**
         * Fills the four required members: the strings with placeholders and creationDateTime with
         * epoch second 0. A missing creationDateTime therefore reads as epoch second 0 afterwards,
         * not null, so code that checks for a missing time must compare against that value.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) { arn = "" }
            if (creationDateTime == null) { creationDateTime = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0) }
            if (entityId == null) { entityId = "" }
            if (entityName == null) { entityName = "" }
            return this
        }
    }
}
