package app.cart.error;

/** The cart error dialog's injector: FragmentComponent (CartErrorDialogHilt injects its analytics through it). */
public interface CartErrorDialogHilt_GeneratedInjector {
}
