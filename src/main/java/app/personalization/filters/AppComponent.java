package app.personalization.filters;

/**
 * Marker type (the generated injector of FiltersUserFragment); its base casts the fragment's component to it
 * before injecting.
 */
public interface AppComponent {}
