package app.filters.actions;

/**
 * Marker type (the generated injector of FiltersDashboardFragment); its base casts the fragment's component to it
 * before injecting.
 */
public interface FiltersDashboardComponent {}
