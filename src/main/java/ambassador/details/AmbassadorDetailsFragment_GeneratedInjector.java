package ambassador.details;

/**
 * Marker type (the generated injector of AmbassadorDetailsFragment); its base casts the fragment's component to it
 * before injecting.
 */
public interface AmbassadorDetailsFragment_GeneratedInjector {}
