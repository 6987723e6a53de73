package app.ui.dialog;

/** The non-Ukrainian address dialog's injector: FragmentComponent (HiltBaseFragment injects through it). */
public interface NonUkrainianAddressErrorDialogInjector {
}
