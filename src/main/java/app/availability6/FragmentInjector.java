package app.availability6;

/**
 * Marker type; the back-in-stock success screen's hilt base (HiltBaseFragment) casts the generated component to it
 * before reading analytics.
 */
public interface FragmentInjector {
}
