/*
 * Unwraps API results into the value a reactive chain needs, with the fixed type choosing one
 * branch. Most branches take a FlareonResponse and return its data cast to one model, throwing
 * IllegalArgumentException when data is null; others read one key of a raw Map, and type 23 turns
 * a Throwable into a failed Single. The companion holds one shared instance per type from 0 to 29.
 */
package app.cart5

import io.reactivex.rxjava3.core.Single
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.exceptions.CartDiscountCouponException
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.CartWithOnlyItems
import com.renneno.ecommerce.data.api.models.Customer
import com.renneno.ecommerce.data.api.models.DeliveryTime
import com.renneno.ecommerce.data.api.models.EmailValidationResult
import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.api.models.LoyaltyCard
import com.renneno.ecommerce.data.api.models.PayPalExpressToken
import com.renneno.ecommerce.data.api.models.UserDataPreferences
import io.reactivex.rxjava3.functions.Function

/**
 * type selects the branch; values outside 0 to 28, negatives included, reach the else branch and
 * expect a LoyaltyCard.
 */
class ResponseMapper(val type: Int) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any {
        when (type) {
            0 -> {
                val response = value as FlareonResponse<*>
                // Null data gives an empty list rather than an error; data of any non-List class
                // throws ClassCastException. Type 27 behaves the same.
                return (response.data as List<*>?).orEmpty()
            }
            1 -> {
                val response = value as FlareonResponse<*>
                // requireNotNull throws IllegalArgumentException on null data, and a non-Customer
                // value throws ClassCastException; types 9, 10 and 11 repeat this branch.
                return requireNotNull(response.data) as Customer
            }
            2 -> {
                val response = value as FlareonResponse<*>
                // A null data map gives a null list and so an IllegalArgumentException below,
                // while a map lacking the items key throws NoSuchElementException from getValue.
                // Type 7 is identical.
                val list = (response.data as Map<String, Any?>?)?.getValue("items") as List<*>?
                return requireNotNull(list)
            }
            3 -> {
                // The value here is a plain Map, not a FlareonResponse, so types 3, 4, 5, 6 and 28
                // need the caller to pass the decoded map itself.
                val map = value as Map<String, Any?>
                // The key must be present and its value not null.
                return map.getValue("magento_filters") as List<*>
            }
            4 -> {
                val map = value as Map<String, Any?>
                // A missing user key throws NoSuchElementException; a null or
                // non-UserDataPreferences value makes the cast throw.
                return map.getValue("user") as UserDataPreferences
            }
            5 -> {
                val map = value as Map<String, Any?>
                // Does the same as type 3: a missing key or null value throws.
                return map.getValue("magento_filters") as List<*>
            }
            6 -> {
                val res = value as Map<String, Any?>
                // Yields one entry per vote, keeping order and nulls: votes with sku A and with a
                // null sku give [A, null]; a vote map without an sku key throws.
                return (res.getValue("product_votes") as Iterable<Map<String, Any?>>).map { vote ->
                    vote.getValue("sku") as String?
                }
            }
            7 -> {
                val response = value as FlareonResponse<*>
                val list = (response.data as Map<String, Any?>?)?.getValue("items") as List<*>?
                return requireNotNull(list)
            }
            8 -> {
                val response = value as FlareonResponse<*>
                // Same null and cast rules as type 1, for an EmailValidationResult.
                return requireNotNull(response.data) as EmailValidationResult
            }
            9 -> {
                val response = value as FlareonResponse<*>
                return requireNotNull(response.data) as Customer
            }
            10 -> {
                val response = value as FlareonResponse<*>
                return requireNotNull(response.data) as Customer
            }
            11 -> {
                val response = value as FlareonResponse<*>
                return requireNotNull(response.data) as Customer
            }
            12 -> {
                val response = value as FlareonResponse<*>
                // Types 12, 13, 14, 17, 20, 21, 22, 24, 25 and 26 all share this branch: non-null
                // data cast to Cart.
                return requireNotNull(response.data) as Cart
            }
            13 -> {
                val response = value as FlareonResponse<*>
                return requireNotNull(response.data) as Cart
            }
            14 -> {
                val response = value as FlareonResponse<*>
                return requireNotNull(response.data) as Cart
            }
            15 -> {
                val response = value as FlareonResponse<*>
                // Data must already be a String; no conversion is done.
                return requireNotNull(response.data) as String
            }
            16 -> {
                val response = value as FlareonResponse<*>
                return requireNotNull(response.data) as PayPalExpressToken
            }
            17 -> {
                val response = value as FlareonResponse<*>
                return requireNotNull(response.data) as Cart
            }
            18 -> {
                val response = value as FlareonResponse<*>
                return requireNotNull(response.data) as CartWithOnlyItems
            }
            19 -> {
                val response = value as FlareonResponse<*>
                return requireNotNull(response.data) as DeliveryTime
            }
            20 -> {
                val response = value as FlareonResponse<*>
                return requireNotNull(response.data) as Cart
            }
            21 -> {
                val response = value as FlareonResponse<*>
                return requireNotNull(response.data) as Cart
            }
            22 -> {
                val response = value as FlareonResponse<*>
                return requireNotNull(response.data) as Cart
            }
            23 -> {
                // Errors of applyCouponToCart are passed on as CartDiscountCouponException.
                val throwable = value as Throwable
                // The result is a failed Single returned as a value, never a thrown exception; the
                // wrapper keeps the message and the original as cause, and every other throwable,
                // ApiException or not, is wrapped unchanged.
                return if (throwable is ApiException) {
                    if (throwable.details == "applyCouponToCart") {
                        Single.error<Any>(CartDiscountCouponException(throwable.message, throwable))
                    } else {
                        Single.error<Any>(throwable)
                    }
                } else {
                    Single.error<Any>(throwable)
                }
            }
            24 -> {
                val response = value as FlareonResponse<*>
                return requireNotNull(response.data) as Cart
            }
            25 -> {
                val response = value as FlareonResponse<*>
                return requireNotNull(response.data) as Cart
            }
            26 -> {
                val response = value as FlareonResponse<*>
                return requireNotNull(response.data) as Cart
            }
            27 -> {
                val response = value as FlareonResponse<*>
                return (response.data as List<*>?).orEmpty()
            }
            28 -> {
                val map = value as Map<String, Any?>
                // Reads renneno_stores from a raw map, with the same missing-key and null rules as
                // type 3.
                return map.getValue("renneno_stores") as List<*>
            }
            else -> {
                val response = value as FlareonResponse<*>
                // Same null and cast rules as type 1, applied to a LoyaltyCard.
                return requireNotNull(response.data) as LoyaltyCard
            }
        }
    }

    /**
     * Each field fixes one type; the behaviour comes only from the number, so cartDetails (23)
     * expects a Throwable and listOrEmpty2 (27) matches listOrEmpty.
     */
    companion object {
        @JvmField
        val listOrEmpty = ResponseMapper(0)

        @JvmField
        val customer = ResponseMapper(1)

        @JvmField
        val cartItems = ResponseMapper(2)

        @JvmField
        val magentoFilters = ResponseMapper(3)

        @JvmField
        val userDataPreferences = ResponseMapper(4)

        @JvmField
        val magentoFiltersFromMap = ResponseMapper(5)

        @JvmField
        val productVoteSkus = ResponseMapper(6)

        @JvmField
        val cartItemsList = ResponseMapper(7)

        @JvmField
        val emailValidationResult = ResponseMapper(8)

        @JvmField
        val customerAccount = ResponseMapper(9)

        @JvmField
        val customerProfile = ResponseMapper(10)

        @JvmField
        val customerSession = ResponseMapper(11)

        @JvmField
        val cart = ResponseMapper(12)

        @JvmField
        val cartUpdate = ResponseMapper(13)

        @JvmField
        val cartCreate = ResponseMapper(14)

        @JvmField
        val stringValue = ResponseMapper(15)

        @JvmField
        val payPalToken = ResponseMapper(16)

        @JvmField
        val cartResult = ResponseMapper(17)

        @JvmField
        val cartWithItems = ResponseMapper(18)

        @JvmField
        val deliveryTime = ResponseMapper(19)

        @JvmField
        val cartSummary = ResponseMapper(20)

        @JvmField
        val cartCheckout = ResponseMapper(21)

        @JvmField
        val cartCoupon = ResponseMapper(22)

        @JvmField
        val cartDetails = ResponseMapper(23)

        @JvmField
        val cartSnapshot = ResponseMapper(24)

        @JvmField
        val cartLine = ResponseMapper(25)

        @JvmField
        val cartTotals = ResponseMapper(26)

        @JvmField
        val listOrEmpty2 = ResponseMapper(27)

        @JvmField
        val storesList = ResponseMapper(28)

        @JvmField
        val loyaltyCard = ResponseMapper(29)
    }
}
