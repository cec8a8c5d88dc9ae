/*
 * Names the target of a relationship by entity ID and component name. Both are optional, so a
 * value with neither set still builds. invoke fills a new Builder from the block, and
 * correctErrors has nothing required to fill, so it returns the builder as it is.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The target of a relationship.
 */
public class RelationshipValue private constructor(builder: Builder) {
    /**
     * The name of the target component.
     */
    public val targetComponentName: String? = builder.targetComponentName
    /**
     * The ID of the target entity.
     */
    public val targetEntityId: String? = builder.targetEntityId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): RelationshipValue = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var targetComponentName: String? = null
        public var targetEntityId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RelationshipValue = RelationshipValue(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
