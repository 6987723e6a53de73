package app.rma2;

/**
 * Injector of the return reason step: its Hilt base casts the fragment component to it before reading its members.
 */
public interface ReturnReasonFragmentInjector {
}
