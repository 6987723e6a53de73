package app.ordercancel;

/**
 * Marker type; the order cancel screen's hilt base casts the generated component to it before reading analytics.
 */
public interface OrderCancelComponent {
}
