package coupons;

/** The coupons' guest dialog's injector: FragmentComponent (HiltCouponGuestFragment injects through it). */
public interface CouponGuestFragmentComponent {
}
