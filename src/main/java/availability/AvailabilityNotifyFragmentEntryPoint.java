package availability;

/**
 * Marker type; the Compose notify form's Hilt base (HiltAvailabilityNotifyFragmentBase) casts the generated component
 * to it before reading analytics.
 */
public interface AvailabilityNotifyFragmentEntryPoint {
}
