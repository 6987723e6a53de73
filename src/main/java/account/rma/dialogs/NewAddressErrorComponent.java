package account.rma.dialogs;

/** The new-address error dialog's injector: FragmentComponent (BaseNewAddressErrorFragment injects its analytics through it). */
public interface NewAddressErrorComponent {
}
