package app.guestorder;

/**
 * Injector of the guest return confirmation: its Hilt base casts the fragment component to it before reading its members.
 */
public interface RmaGuestConfirmFragment_GeneratedInjector {
}
