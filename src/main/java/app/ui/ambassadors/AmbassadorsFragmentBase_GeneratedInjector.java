package app.ui.ambassadors;

/**
 * Marker type (the generated injector of AmbassadorsFragment); its base casts the fragment's component to it before
 * injecting.
 */
public interface AmbassadorsFragmentBase_GeneratedInjector {}
