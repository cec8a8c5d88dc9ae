package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * One condition that a listed sync resource must match. Exactly one variant is set.
 */
public sealed class SyncResourceFilter {
    /**
     * Matches resources with this ID in the sync source.
     */
    public class ExternalId(public val value: String) : SyncResourceFilter()

    /**
     * Matches the resource with this ID in the workspace.
     */
    public class ResourceId(public val value: String) : SyncResourceFilter()

    /**
     * Matches resources of this kind.
     */
    public class ResourceType(public val value: SyncResourceType) : SyncResourceFilter()

    /**
     * Matches resources in this sync state.
     */
    public class State(public val value: SyncResourceState) : SyncResourceFilter()

    /**
     * A filter this client does not know.
     */
    public object SdkUnknown : SyncResourceFilter()
}
