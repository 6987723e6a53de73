package app.hilt.dialog;

/**
 * Marker type (declared nowhere; written from its caller): the claim solution dialog's Hilt base casts the
 * generated component to it before reading its members.
 */
public interface ClaimSolutionDialogFragmentInjector {
}
