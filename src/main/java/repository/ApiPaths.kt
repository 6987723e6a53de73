package repository

import com.renneno.ecommerce.data.api.models.DiscountCode
import io.reactivex.rxjava3.functions.Function

/** What the shop service's paths answer, read out of their responses (declared nowhere; written from the coupon screen's call). */
object ApiPaths {
    /** `discount_codes` answers the customer's codes as a bare list. */
    @JvmField
    val DISCOUNT_CODES = Function<List<DiscountCode>, List<DiscountCode>> { it }
}
