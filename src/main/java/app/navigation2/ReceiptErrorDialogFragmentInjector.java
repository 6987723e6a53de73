package app.navigation2;

/** The receipt error dialog's injector: FragmentComponent (ReceiptErrorHiltFragment injects its analytics through it). */
public interface ReceiptErrorDialogFragmentInjector {
}
