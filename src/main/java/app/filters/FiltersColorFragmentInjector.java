package app.filters;

/**
 * Marker type (the generated injector of FiltersColorFragment); its base casts the fragment's component to it
 * before injecting.
 */
public interface FiltersColorFragmentInjector {}
