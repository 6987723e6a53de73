package app.ui.filters;

/**
 * Marker type (the generated injector of FiltersSizeFragment); its base casts the fragment's component to it
 * before injecting.
 */
public interface FiltersSizeFragmentInjector {}
