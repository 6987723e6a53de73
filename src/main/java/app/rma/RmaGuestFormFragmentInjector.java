package app.rma;

/**
 * Injector of the guest return form: its Hilt base casts the fragment component to it before reading its members.
 */
public interface RmaGuestFormFragmentInjector {
}
