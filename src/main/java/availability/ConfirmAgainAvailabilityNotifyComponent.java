package availability;

/**
 * Marker type; the data-binding repeat-request notice (product/availabilitynotify/ConfirmAgainAvailabilityNotifyDialog)
 * casts the generated component to it before reading analytics.
 */
public interface ConfirmAgainAvailabilityNotifyComponent {
}
