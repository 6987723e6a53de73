package availability;

/**
 * Marker type; the data-binding notify confirmation (product/availabilitynotify/ConfirmAvailabilityNotifyDialog) casts
 * the generated component to it before reading analytics.
 */
public interface ConfirmAvailabilityNotifyComponent {
}
