package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * One condition that a listed entity must match. Exactly one variant is set.
 */
public sealed class ListEntitiesFilter {
    /**
     * Matches the children of the entity with this ID.
     */
    public class ParentEntityId(public val value: String) : ListEntitiesFilter()

    /**
     * Matches entities with a component of the component type with this ID.
     */
    public class ComponentTypeId(public val value: String) : ListEntitiesFilter()

    /**
     * Matches entities with this external ID.
     */
    public class ExternalId(public val value: String) : ListEntitiesFilter()

    /**
     * A filter this client does not know.
     */
    public object SdkUnknown : ListEntitiesFilter()
}
