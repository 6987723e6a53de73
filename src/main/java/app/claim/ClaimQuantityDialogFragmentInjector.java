package app.claim;

/** The claim quantity dialog's injector: FragmentComponent (HiltClaimQuantityFragment injects through it). */
public interface ClaimQuantityDialogFragmentInjector {
}
