/*
 * Describes one result column by an optional name, built through the companion's DSL block.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * One column of a query result.
 */
public class ColumnDescription private constructor(builder: Builder) {
    /**
     * The name of the column.
     */
    public val name: String? = builder.name

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ColumnDescription = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ColumnDescription = ColumnDescription(this)

        /**
         * name may be null, so the builder is left untouched, and a built description can lack a
         * name.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
