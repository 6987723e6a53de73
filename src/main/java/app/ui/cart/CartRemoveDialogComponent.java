package app.ui.cart;

/** The cart remove dialog's injector: FragmentComponent (BaseCartRemoveDialogFragment injects through it). */
public interface CartRemoveDialogComponent {
}
