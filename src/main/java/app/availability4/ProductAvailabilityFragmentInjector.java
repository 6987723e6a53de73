package app.availability4;

/**
 * Marker type; the availability screen's hilt base casts the generated component to it before reading analytics and
 * the location tracker.
 */
public interface ProductAvailabilityFragmentInjector {
}
