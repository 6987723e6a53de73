package app.availability.hilt;

/**
 * Marker type; the notify form's confirmation's hilt base (AvailabilityNotifyHiltFragment) casts the generated
 * component to it before reading analytics.
 */
public interface ConfirmAvailabilityNotifyDialogInjector {
}
