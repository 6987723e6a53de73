package app.coupons;

/** The checkout coupons screen's injector: FragmentComponent (HiltFragmentBase injects through it). */
public interface CartOverviewCouponsFragmentInjector {
}
