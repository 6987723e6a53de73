package app.returns.hilt;

/**
 * Injector of the return's country dialog (declared nowhere; written from its caller): its Hilt base casts the
 * fragment component to it before reading its members.
 */
public interface ReturnCountryDialogFragmentInjector {
}
