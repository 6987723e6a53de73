package receipt.start;

/** The receipt start's injector: FragmentComponent (ReceiptStartDialogFragmentBase injects its analytics and preferences through it). */
public interface ReceiptStartDialogFragmentInjector {
}
