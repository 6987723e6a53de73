package app.availability2;

/**
 * Marker type; the notify form's repeat-request dialog's hilt base (AvailabilityNotifyHiltFragment) casts the
 * generated component to it before reading analytics.
 */
public interface ConfirmAgainAvailabilityNotifyDialogInjector {
}
