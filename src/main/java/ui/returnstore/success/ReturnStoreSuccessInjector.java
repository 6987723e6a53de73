package ui.returnstore.success;

/**
 * Injector of the store return's success screen: its Hilt base casts the fragment component to it before reading its members.
 */
public interface ReturnStoreSuccessInjector {
}
