package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A function of a component type. No member of it is known yet, so its members are skipped when
 * read.
 */
public class FunctionResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): FunctionResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        /**
         * Never throws; the response has no members to check.
         */
        @PublishedApi
        internal fun build(): FunctionResponse = FunctionResponse(this)

        /**
         * Nothing to fill in, so the builder is returned as is.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
