/*
 * Cart actions built on CartRepository, each suspending on an Rx call through await so repository
 * errors surface as exceptions. Coupons are applied through one of two routes, chosen by their
 * value type and whether they come from a subscription. Adding a product variant returns a
 * navigation value: the added-to-cart action on success, or the product modal on a 400.
 */
package com.renneno.ecommerce.domain.cart

import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.data.api.models.CouponValueType
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.repositories.CartRepository
import app.util.productModel
import kotlinx.coroutines.rx3.await
import app.navigation7.ActionToAddedToCart

class CartUseCases(val cartRepository: CartRepository) {

    /**
     * Any valueType other than OTHER_BENEFIT or PERCENT_VALUE throws IllegalStateException, and a
     * null code fails at the non-null assertion.
     */
    suspend fun applyCoupon(coupon: Coupon) {
        when (coupon.valueType) {
            CouponValueType.OTHER_BENEFIT -> {
                // A null isFromSubscription is treated as false and takes the repository route
                // below.
                if (coupon.isFromSubscription == true) {
                    // Calls the API service directly with the stored cart id and the code under
                    // the couponCode key.
                    cartRepository.apiService.applyCoupon(
                        cartRepository.preferencesRepository.getCartId(),
                        mapOf(
                            "couponCode" to coupon.code!!
                        )
                    ).await()
                } else {
                    cartRepository.applyCoupon(coupon.code!!).await()
                }
            }
            CouponValueType.PERCENT_VALUE -> {
                cartRepository.applyCoupon(coupon.code!!).await()
            }
            else -> throw IllegalStateException("Unsupported coupon ${coupon.valueType}")
        }
    }

    suspend fun addSelectedProductVariantToCart(
        product: Product,
        variant: ProductVariant,
        analyticsActionName: AnalyticsScreenName,
        intendedSelectedAttrs: List<*>?,
    ): Any {
        // Only ApiException is caught here; any other failure from addProduct propagates unchanged
        // to the caller.
        try {
            cartRepository.addProduct(
                product = product,
                productVariant = variant,
                options = null,
                screenName = analyticsActionName
            ).await()
            return ActionToAddedToCart(product, true)
        } catch (e: ApiException) {
            // Only status 400 maps to the product modal for the same product and variant; every
            // other code is rethrown.
            if (e.code == 400) {
                // On a 400 response, open the product modal instead
                return productModel(product, variant)
            } else {
                throw e
            }
        }
    }
}
