package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The result of a query: its columns and its rows.
 */
public class ExecuteQueryResponse private constructor(builder: Builder) {
    /**
     * The columns of the result, in the order each row holds its values.
     */
    public val columnDescriptions: List<ColumnDescription>? = builder.columnDescriptions

    /**
     * The token for the next page of results, if there is one.
     */
    public val nextToken: String? = builder.nextToken

    /**
     * The rows of the result.
     */
    public val rows: List<Row>? = builder.rows

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ExecuteQueryResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * May be null even when rows is set; nothing here ties the two together.
         */
        public var columnDescriptions: List<ColumnDescription>? = null
        public var nextToken: String? = null
        public var rows: List<Row>? = null

        @PublishedApi
        internal constructor()

        /**
         * Never throws: every member is optional, so an unset one stays null.
         */
        @PublishedApi
        internal fun build(): ExecuteQueryResponse = ExecuteQueryResponse(this)

        /**
         * Returns the builder unchanged, since no member here must be non-null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
