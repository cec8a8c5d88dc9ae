package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * One condition that a listed component type must match. Exactly one variant is set.
 */
public sealed class ListComponentTypesFilter {
    /**
     * Matches component types that extend the component type with this ID.
     */
    public class ExtendsFrom(public val value: String) : ListComponentTypesFilter()

    /**
     * A filter this client does not know.
     */
    public object SdkUnknown : ListComponentTypesFilter()
}
