package app.storemap;

/**
 * Injector of the stores map: its Hilt base casts the fragment component to it before reading its members.
 */
public interface ProductStoresMapInjector {
}
