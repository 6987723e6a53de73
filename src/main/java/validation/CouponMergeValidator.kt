package validation

import com.renneno.ecommerce.data.api.models.Coupon

/** Whether the list offers merging: two or more of the given coupons can be merged (the server merges two or more). */
object CouponMergeValidator {
    fun isMergeEnabled(coupons: List<Coupon>): Boolean = coupons.count { it.isMergeable == true } >= 2
}
