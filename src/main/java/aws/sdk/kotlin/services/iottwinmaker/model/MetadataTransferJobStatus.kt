/*
 * Holds the state of a metadata transfer job. The invoke block sets state on a new Builder, and
 * build() passes it to the private constructor, with null allowed.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The status of a metadata transfer job.
 */
public class MetadataTransferJobStatus private constructor(builder: Builder) {
    /**
     * The state of the job.
     */
    public val state: MetadataTransferJobState? = builder.state

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): MetadataTransferJobStatus = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var state: MetadataTransferJobState? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): MetadataTransferJobStatus = MetadataTransferJobStatus(this)

        /**
         * No field is required, so nothing is filled in and the same Builder is returned.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
