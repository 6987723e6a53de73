package app.ui.personalization;

/**
 * Marker type (the generated injector of PersonalizationFragment); its base casts the fragment's component to it
 * before injecting.
 */
public interface PersonalizationComponent {}
