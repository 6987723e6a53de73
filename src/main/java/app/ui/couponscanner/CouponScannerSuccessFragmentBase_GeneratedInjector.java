package app.ui.couponscanner;

/** The scanner success dialog's injector: FragmentComponent (CouponScannerSuccessFragmentBase injects through it). */
public interface CouponScannerSuccessFragmentBase_GeneratedInjector {
}
