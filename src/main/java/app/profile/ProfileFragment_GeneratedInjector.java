package app.profile;

/**
 * Marker type; the profile screen's Hilt base casts the generated component to it before reading analytics.
 */
public interface ProfileFragment_GeneratedInjector {
}
