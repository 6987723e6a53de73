package presentation;

/**
 * Injector of the store return's screen: its Hilt base casts the fragment component to it before reading its members.
 */
public interface ReturnStoreFragment_GeneratedInjector {
}
