package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The relationship of a RELATIONSHIP data type. No member of it is known yet, so it is written as
 * an empty object.
 */
public class Relationship private constructor(builder: Builder) {
    /**
     * The block has nothing to set, so every instance built here carries no data.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Relationship = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Relationship = Relationship(this)

        /**
         * No members exist, so there is nothing to fill.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
