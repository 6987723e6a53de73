package app.account.profile;

/**
 * Marker type; the password change screen's Hilt base casts the generated component to it before reading analytics.
 */
public interface PassChangeFragmentInjector {
}
