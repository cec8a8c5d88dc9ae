package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The metadata transfer job that was created.
 */
public class CreateMetadataTransferJobResponse private constructor(builder: Builder) {
    /**
     * The ARN of the job.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    /**
     * The date and time when the job was created.
     */
    public val creationDateTime: aws.smithy.kotlin.runtime.time.Instant? = builder.creationDateTime

    /**
     * The ID of the job.
     */
    public val metadataTransferJobId: String = requireNotNull(builder.metadataTransferJobId) { "A non-null value must be provided for metadataTransferJobId" }

    /**
     * The status of the job.
     */
    public val status: MetadataTransferJobStatus? = builder.status

    public companion object {
        /**
         * build() throws IllegalArgumentException if arn or metadataTransferJobId is null;
         * creationDateTime and status may be null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateMetadataTransferJobResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var arn: String? = null
        public var creationDateTime: aws.smithy.kotlin.runtime.time.Instant? = null
        public var metadataTransferJobId: String? = null
        public var status: MetadataTransferJobStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateMetadataTransferJobResponse = CreateMetadataTransferJobResponse(this)

        /**
         * Fills only arn and metadataTransferJobId, the two required members, with placeholders.
         * creationDateTime and status stay null, so readers of the response must handle null for
         * both.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) { arn = "" }
            if (metadataTransferJobId == null) { metadataTransferJobId = "" }
            return this
        }
    }
}
