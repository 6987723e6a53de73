package app.ui.errors;

/** The coupon-duplicate error screen's injector: FragmentComponent (BaseCouponDuplicateErrorFragment injects through it). */
public interface CouponDuplicateErrorComponent {
}
