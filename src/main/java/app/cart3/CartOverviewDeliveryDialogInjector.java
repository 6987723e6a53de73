package app.cart3;

/** The shipping methods dialog's injector: FragmentComponent (CartOverviewDeliveryDialogBase injects through it). */
public interface CartOverviewDeliveryDialogInjector {
}
