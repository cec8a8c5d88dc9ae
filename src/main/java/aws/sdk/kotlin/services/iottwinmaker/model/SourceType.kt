/*
 * Models the source type as a closed set of singleton cases, each carrying its wire string in
 * value, plus SdkUnknown for strings that have no case. fromValue maps a string to its case, and
 * values lists only the known singletons.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The source type.
 */
public sealed class SourceType {
    public abstract val value: String

    public object IotSitewise : SourceType() {
        override val value: String = "iotsitewise"

        override fun toString(): String = "IotSitewise"
    }

    public object IotTwinmaker : SourceType() {
        override val value: String = "iottwinmaker"

        override fun toString(): String = "IotTwinmaker"
    }

    public object S3 : SourceType() {
        override val value: String = "s3"

        override fun toString(): String = "S3"
    }

    public data class SdkUnknown(public override val value: String) : SourceType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "S3" becomes SdkUnknown("S3") rather than S3.
         * The raw text is kept, so value gives back the input string.
         */
        public fun fromValue(value: String): SourceType = when (value) {
            "iotsitewise" -> IotSitewise
            "iottwinmaker" -> IotTwinmaker
            "s3" -> S3
            else -> SdkUnknown(value)
        }

        public fun values(): List<SourceType> = values

        /**
         * The list is built on first access and excludes SdkUnknown, so it holds three entries.
         */
        private val values: List<SourceType> by lazy {
            listOf(
                IotSitewise,
                IotTwinmaker,
                S3,
            )
        }
    }
}
