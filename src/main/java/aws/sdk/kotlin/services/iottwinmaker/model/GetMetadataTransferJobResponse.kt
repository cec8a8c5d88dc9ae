package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A metadata transfer job as the service holds it.
 */
public class GetMetadataTransferJobResponse private constructor(builder: Builder) {
    /**
     * The ARN of the job.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    /**
     * The date and time when the job was created.
     */
    public val creationDateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.creationDateTime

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
    public val metadataTransferJobId: String = requireNotNull(builder.metadataTransferJobId) { "A non-null value must be provided for metadataTransferJobId" }

    /**
     * The role the job runs with.
     */
    public val metadataTransferJobRole: String? = builder.metadataTransferJobRole

    /**
     * How far the job has come.
     */
    public val progress: MetadataTransferJobProgress? = builder.progress

    /**
     * The URL of the job's report.
     */
    public val reportUrl: String? = builder.reportUrl

    /**
     * Where the metadata comes from.
     */
    public val sources: List<SourceConfiguration>? = builder.sources

    /**
     * The status of the job.
     */
    public val status: MetadataTransferJobStatus? = builder.status

    /**
     * The date and time when the job was last updated.
     */
    public val updateDateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.updateDateTime

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetMetadataTransferJobResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var arn: String? = null
        public var creationDateTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: String? = null
        public var destination: DestinationConfiguration? = null
        public var metadataTransferJobId: String? = null
        public var metadataTransferJobRole: String? = null
        /**
         * progress and status are separate members and may be set independently; nothing here
         * keeps them in step.
         */
        public var progress: MetadataTransferJobProgress? = null
        /**
         * Held as a plain string; not parsed or checked as a URL.
         */
        public var reportUrl: String? = null
        /**
         * sources is a list and destination a single value: one job can read from several sources
         * but writes to one destination.
         */
        public var sources: List<SourceConfiguration>? = null
        public var status: MetadataTransferJobStatus? = null
        public var updateDateTime: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws IllegalArgumentException if arn or metadataTransferJobId is null.
         */
        @PublishedApi
        internal fun build(): GetMetadataTransferJobResponse = GetMetadataTransferJobResponse(this)

        /**
         * Only arn and metadataTransferJobId are required; each becomes an empty string when null
         * so build() does not throw, and the other members keep their null.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) { arn = "" }
            if (metadataTransferJobId == null) { metadataTransferJobId = "" }
            return this
        }
    }
}
