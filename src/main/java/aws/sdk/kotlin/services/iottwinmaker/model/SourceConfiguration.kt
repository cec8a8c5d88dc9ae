/*
 * Holds one IoT TwinMaker source configuration as an immutable value: a required source type plus
 * three optional nested configurations for IoT SiteWise, IoT TwinMaker and S3. Instances are only
 * made through the nested Builder. The companion invoke applies a block to an empty builder, and
 * copy applies a block to a builder seeded from an existing instance; both then call build. The
 * constructor rejects a builder whose type is still null, so type must be set, or filled in by
 * correctErrors, before build runs.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.PublishedApi
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * The source configuration.
 */
public class SourceConfiguration private constructor(builder: Builder) {
    /**
     * The IoT SiteWise source configuration.
     */
    public val iotSiteWiseConfiguration: IotSiteWiseSourceConfiguration? = builder.iotSiteWiseConfiguration

    /**
     * The IoT TwinMaker source configuration.
     */
    public val iotTwinMakerConfiguration: IotTwinMakerSourceConfiguration? = builder.iotTwinMakerConfiguration

    /**
     * The s3 configuration.
     */
    public val s3Configuration: S3SourceConfiguration? = builder.s3Configuration

    /**
     * The source type.
     */
    public val type: SourceType = requireNotNull(builder.type) { "A non-null value must be provided for type" }

    /**
     * Folds the four properties with the 31-multiplier pattern and counts a null configuration as
     * 0; with all three configurations null, result stays 0, so the hash is just type.hashCode().
     * It uses the same fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = iotSiteWiseConfiguration?.hashCode() ?: 0
        result = 31 * result + (iotTwinMakerConfiguration?.hashCode() ?: 0)
        result = 31 * result + (s3Configuration?.hashCode() ?: 0)
        result = 31 * result + (type.hashCode())
        return result
    }

    /**
     * Two instances are equal only if they have the same runtime class and all four properties
     * compare equal with ==, so nested configurations are compared by their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SourceConfiguration

        if (iotSiteWiseConfiguration != other.iotSiteWiseConfiguration) return false
        if (iotTwinMakerConfiguration != other.iotTwinMakerConfiguration) return false
        if (s3Configuration != other.s3Configuration) return false
        if (type != other.type) return false

        return true
    }

    override fun toString(): String = buildString {
        append("SourceConfiguration(")
        append("iotSiteWiseConfiguration=$iotSiteWiseConfiguration,")
        append("iotTwinMakerConfiguration=$iotTwinMakerConfiguration,")
        append("s3Configuration=$s3Configuration,")
        append("type=$type")
        append(")")
    }

    /**
     * The builder starts from this instance's values, so the block changes only what it assigns,
     * and this instance stays unchanged. build runs the non-null type check again.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): SourceConfiguration {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    public companion object {
        /**
         * The builder starts with every property null, so a block that never sets type makes build
         * throw IllegalArgumentException.
         */
        public operator fun invoke(block: Builder.() -> Unit): SourceConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The IoT SiteWise source configuration.
         */
        public var iotSiteWiseConfiguration: IotSiteWiseSourceConfiguration? = null

        /**
         * The IoT TwinMaker source configuration.
         */
        public var iotTwinMakerConfiguration: IotTwinMakerSourceConfiguration? = null

        /**
         * The s3 configuration.
         */
        public var s3Configuration: S3SourceConfiguration? = null

        /**
         * The source type.
         */
        public var type: SourceType? = null

        @PublishedApi
        internal constructor()

        /**
         * Copies the four references field by field; the nested configuration objects are shared
         * with the source instance, not duplicated.
         */
        @PublishedApi
        internal constructor(x: SourceConfiguration) : this() {
            this.iotSiteWiseConfiguration = x.iotSiteWiseConfiguration
            this.iotTwinMakerConfiguration = x.iotTwinMakerConfiguration
            this.s3Configuration = x.s3Configuration
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): SourceConfiguration = SourceConfiguration(this)

        /**
         * The contract lets the compiler treat block as run exactly once. Each call builds a new
         * configuration from scratch and replaces any value already set; it does not merge with
         * it.
         */
        @OptIn(ExperimentalContracts::class)
        public inline fun iotSiteWiseConfiguration(block: IotSiteWiseSourceConfiguration.Builder.() -> Unit) {
            contract {
                callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE)
            }
            this.iotSiteWiseConfiguration = IotSiteWiseSourceConfiguration.invoke(block)
        }

        @OptIn(ExperimentalContracts::class)
        public inline fun iotTwinMakerConfiguration(block: IotTwinMakerSourceConfiguration.Builder.() -> Unit) {
            contract {
                callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE)
            }
            this.iotTwinMakerConfiguration = IotTwinMakerSourceConfiguration.invoke(block)
        }

        @OptIn(ExperimentalContracts::class)
        public inline fun s3Configuration(block: S3SourceConfiguration.Builder.() -> Unit) {
            contract {
                callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE)
            }
            this.s3Configuration = S3SourceConfiguration.invoke(block)
        }

        /**
         * Puts an SdkUnknown placeholder into a missing type so that build no longer fails the
         * non-null check. A type that is already set is left as it is, and the builder is returned
         * so the call can be chained.
         */
        internal fun correctErrors(): Builder {
            if (type == null) {
                type = SourceType.SdkUnknown("no value provided")
            }

            return this
        }
    }
}
