package unavailable;

/**
 * Marker type; the product-unavailable dialog (product/dialogs/ProductUnavailableDialog) casts the generated
 * component to it before reading analytics.
 */
public interface AnalyticsEventSink {
}
