package order;

/**
 * Marker type; the order products' hilt base casts the generated component to it before reading analytics.
 */
public interface OrderProductsFragment_GeneratedInjector {
}
