package app.availability5;

/**
 * Marker type; the duplicate notice's hilt base (ProductAvailabilityHiltBase) casts the generated component to it
 * before reading analytics.
 */
public interface ProductAvailabilityDuplicateFragmentInjector {
}
