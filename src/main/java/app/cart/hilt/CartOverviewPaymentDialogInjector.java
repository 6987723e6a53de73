package app.cart.hilt;

/** The payment methods dialog's injector: FragmentComponent (CartPaymentHiltFragment injects through it). */
public interface CartOverviewPaymentDialogInjector {
}
