package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A job that transfers metadata from its sources to a destination.
 */
public class CreateMetadataTransferJobRequest private constructor(builder: Builder) {
    /**
     * The description of the job.
     */
    public val description: String? = builder.description

    /**
     * Where the metadata goes.
     */
    public val destination: DestinationConfiguration? = builder.destination

    /**
     * The ID of the job.
     */
    public val metadataTransferJobId: String? = builder.metadataTransferJobId

    /**
     * Where the metadata comes from.
     */
    public val sources: List<SourceConfiguration>? = builder.sources

    public companion object {
        /**
         * Every member is optional, so build() never throws, even for an empty block.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateMetadataTransferJobRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var description: String? = null
        public var destination: DestinationConfiguration? = null
        public var metadataTransferJobId: String? = null
        /**
         * The list is kept as passed; both null and an empty list are accepted here.
         */
        public var sources: List<SourceConfiguration>? = null

        @PublishedApi
        internal constructor()

        /**
         * There is no correctErrors() because no member is required.
         */
        @PublishedApi
        internal fun build(): CreateMetadataTransferJobRequest = CreateMetadataTransferJobRequest(this)
    }
}
