package app.account.coupons;

/** The coupon list's injector: FragmentComponent (CouponListHiltBase injects through it). */
public interface CouponListFragmentInjector {
}
