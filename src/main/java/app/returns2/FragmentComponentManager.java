package app.returns2;

/**
 * Marker type; injectFragment casts the generated component to it before casting to
 * FragmentComponentImpl.
 */
public interface FragmentComponentManager {
}
