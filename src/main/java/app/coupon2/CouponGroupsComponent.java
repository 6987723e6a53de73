package app.coupon2;

/** The coupon groups' injector: FragmentComponent (CouponGroupsHiltFragment injects through it). */
public interface CouponGroupsComponent {
}
