package app.base2;

/** The product's shipping info screen's injector: FragmentComponent (HiltBaseFragment injects through it). */
public interface ShippingInfoFragmentInjector {
}
