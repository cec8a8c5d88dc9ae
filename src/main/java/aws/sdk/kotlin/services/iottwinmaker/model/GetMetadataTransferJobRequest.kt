/*
 * Names one metadata transfer job by its ID; the invoke block fills a Builder and build() copies
 * it into the request.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * Names the metadata transfer job to get.
 */
public class GetMetadataTransferJobRequest private constructor(builder: Builder) {
    /**
     * The ID of the job.
     */
    public val metadataTransferJobId: String? = builder.metadataTransferJobId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetMetadataTransferJobRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var metadataTransferJobId: String? = null

        @PublishedApi
        internal constructor()

        /**
         * No null check runs here, so a request built without an ID still builds, with a null
         * metadataTransferJobId.
         */
        @PublishedApi
        internal fun build(): GetMetadataTransferJobRequest = GetMetadataTransferJobRequest(this)
    }
}
