package account.coupons;

/** The coupon details dialog's injector: FragmentComponent (HiltCouponDetailsDialogFragment injects through it). */
public interface CouponDetailsDialogFragmentInjector {
}
