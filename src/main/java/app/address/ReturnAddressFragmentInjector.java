package app.address;

/**
 * Injector of the return address form (declared nowhere; written from its caller): its Hilt base casts the fragment
 * component to it before reading its members.
 */
public interface ReturnAddressFragmentInjector {
}
