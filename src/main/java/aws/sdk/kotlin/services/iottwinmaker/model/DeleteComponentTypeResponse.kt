/*
 * Holds the reply to a component type delete. Its one member, state, may be null, so build never
 * fails on a missing value.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * What the service returns for a deleted component type.
 */
public class DeleteComponentTypeResponse private constructor(builder: Builder) {
    /**
     * The state of the component type.
     */
    public val state: State? = builder.state

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteComponentTypeResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var state: State? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteComponentTypeResponse = DeleteComponentTypeResponse(this)

        /**
         * Has nothing to correct because the one member is optional, so it returns the Builder
         * unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
