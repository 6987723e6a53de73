package app.coupon;

/** The coupon apply error dialog's injector: FragmentComponent (CouponApplyErrorDialogBase injects through it). */
public interface CouponApplyErrorDialogFragmentInjector {
}
