package loadstate

/** A load of coupons and where it stands (declared nowhere; written from CouponStateObserver, which nothing calls). */
class CouponState(val stateType: Any)

object CouponLoading

object CouponSuccess

class CouponError(val throwable: Throwable)
