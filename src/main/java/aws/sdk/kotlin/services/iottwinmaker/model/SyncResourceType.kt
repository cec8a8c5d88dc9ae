/*
 * Turns resource-kind strings into objects. fromValue returns ComponentType for COMPONENT_TYPE,
 * Entity for ENTITY, and an SdkUnknown holding the string for anything else. Each known kind is a
 * single object, so equal kinds are the same instance.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The kind of resource a sync job keeps in step.
 */
public sealed class SyncResourceType {
    public abstract val value: String

    public object ComponentType : SyncResourceType() {
        override val value: String = "COMPONENT_TYPE"
    }

    public object Entity : SyncResourceType() {
        override val value: String = "ENTITY"
    }

    public data class SdkUnknown(public override val value: String) : SyncResourceType()

    public companion object {
        public fun fromValue(value: String): SyncResourceType = when (value) {
            "COMPONENT_TYPE" -> ComponentType
            "ENTITY" -> Entity
            else -> SdkUnknown(value)
        }

        public fun values(): List<SyncResourceType> = values

        /**
         * Built once, on the first call of values(), and it leaves out SdkUnknown.
         */
        private val values: List<SyncResourceType> by lazy {
            listOf(
                ComponentType,
                Entity,
            )
        }
    }
}
