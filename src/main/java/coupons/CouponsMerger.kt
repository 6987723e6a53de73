package coupons

import com.renneno.ecommerce.data.api.models.Coupon

/** Which coupons can be merged into one (declared nowhere; written from another version's checkout overview's call). */
object CouponsMerger {
    fun hasMergeable(coupons: List<Coupon>): Boolean = coupons.any { it.isMergeable == true }
}
