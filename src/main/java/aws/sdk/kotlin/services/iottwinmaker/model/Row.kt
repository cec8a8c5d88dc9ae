package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * One row of a query result.
 */
public class Row private constructor(builder: Builder) {
    /**
     * The values of the row, one for each column.
     */
    public val values: List<String>? = builder.values

    /**
     * DSL entry point; values may be left null.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Row = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var values: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Row = Row(this)

        /**
         * No required member; an unset values list stays null rather than becoming empty.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
