package app.ecommerce.ui2;

/**
 * Marker type; the stores screen's hilt base casts the generated component to it before reading analytics and the
 * location tracker.
 */
public interface ProductStoresFragmentInjector {
}
