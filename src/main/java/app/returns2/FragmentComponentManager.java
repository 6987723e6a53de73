package app.returns2;

/**
 * Injector of the store return's search: its Hilt base casts the fragment component to it before reading its members.
 */
public interface FragmentComponentManager {
}
