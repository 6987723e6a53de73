package app.ui.screens;

/**
 * Marker type (the generated injector of FiltersCategoryFragment); its base casts the fragment's component to it
 * before injecting.
 */
public interface FiltersCategoryFragment_GeneratedInjector {}
