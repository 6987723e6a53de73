package address;

/**
 * Marker type; the address list's Hilt base casts the generated component to it before reading analytics.
 */
public interface AddressFragment_GeneratedInjector {
}
