/*
 * Holds the workspace that metadata is read from. The invoke block fills a fresh Builder, and
 * build() passes it to the private constructor, which throws IllegalArgumentException if workspace
 * is still null.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * A workspace as a source of metadata.
 */
public class IotTwinMakerSourceConfiguration private constructor(builder: Builder) {
    /**
     * The workspace the metadata is read from.
     */
    public val workspace: String = requireNotNull(builder.workspace) { "A non-null value must be provided for workspace" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): IotTwinMakerSourceConfiguration = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var workspace: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): IotTwinMakerSourceConfiguration = IotTwinMakerSourceConfiguration(this)

        internal fun correctErrors(): Builder {
            // A null workspace becomes an empty string, so a later build() passes requireNotNull
            // instead of throwing.
            if (workspace == null) { workspace = "" }
            return this
        }
    }
}
