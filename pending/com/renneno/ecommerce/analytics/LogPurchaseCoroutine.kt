/*
 * Builds one "purchase" analytics event from a checkout cart, sends it through the provider, then
 * removes the stored recommendation products from preferences. Each cart product becomes one event
 * object, enriched with stored recommendations matched by product id and wear-fit events matched
 * by SKU. The cart's totals, discount, coupon, shipping and payment details fill the event's
 * top-level fields. Send failures are caught and logged, so the cleanup step runs either way.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.AnalyticsEventData
import com.renneno.ecommerce.data.api.models.AnalyticsEventObject
import com.renneno.ecommerce.data.api.models.Cart
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Sends the "purchase" event for the given cart and then clears the stored recommendation products.
 */
internal class LogPurchaseCoroutine(
    private val cart: Cart,
    private val provider: InternalAnalyticsProvider,
    private val screen: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the first shipping address supplies the shipping cost and shipping method name;
        // with no address both stay null.
        val address = cart.shippingAddresses.firstOrNull()
        // Read once and reused both for recommendationTypes and for each product's own frame type
        // below.
        val recommendations = provider.analyticsStorage.getRecommendationProducts()
        val cartProducts = cart.products
        val cartProductIds = cartProducts.map { it.product.id }

        // frame types of the recommendations whose products ended up in the cart
        val recommendationTypes = recommendations
            .filter { cartProductIds.contains(it.productId) }
            .map { it.frameType.name.lowercase(Locale.ROOT) }
            .distinct()

        val baseData = provider.createBaseEventData()
        val shippingCost = address?.shippingMethod?.price?.value
        val couponCode = cart.discountCoupon?.code
        val prices = cart.prices
        val discount = prices.discount
        val discountValue = discount?.amount?.value
        val discountLabel = discount?.label
        val grandTotal = prices.grandTotal
        val grandTotalValue = grandTotal.value

        val selectedPaymentMethod = cart.selectedPaymentMethod
        // The first additional-info value of the selected method is the key matched against
        // channel ids (parsed as Int) and link values below; a non-numeric value can never match a
        // channel.
        val paymentInfoValue = selectedPaymentMethod.additionalInfo?.firstOrNull()?.value
        // If the selected code is not among the available methods, paymentName stays null while
        // paymentCode is still sent.
        val paymentMethod = cart.availablePaymentMethods.firstOrNull { it.code == selectedPaymentMethod.code }
        // channel name, else link name, else the payment method's own title
        val paymentName = if (paymentMethod == null) {
            null
        } else {
            val additionalData = paymentMethod.additionalData
            val channelName = additionalData?.channels
                ?.firstOrNull { it.id == paymentInfoValue?.toIntOrNull() }
                ?.name
            val linkName = additionalData?.links
                ?.firstOrNull { it.value == paymentInfoValue }
                ?.label
            channelName ?: linkName ?: paymentMethod.title
        }
        val paymentCode = selectedPaymentMethod.code

        val eventObjects = cartProducts.map { cartProduct ->
            val optionValueId = cartProduct.options.firstOrNull()?.valueId
            val product = cartProduct.product
            // If the product has no options, optionValueId is null and only a variant with no
            // attributes or a null valueIndex matches.
            val variant = product.variants?.firstOrNull { variant ->
                variant.attributes.firstOrNull()?.valueIndex == optionValueId
            }
            val priceRange = product.priceRange
            // A missing price takes the other one, and counts as 0 only when both are missing.
            val finalPrice = priceRange?.finalPrice?.amount?.value ?: priceRange?.regularPrice?.amount?.value ?: 0f
            // Example: final 80 with regular missing gives 80 for both; final missing with regular
            // 100 gives 100 for both.
            val regularPrice = priceRange?.regularPrice?.amount?.value ?: finalPrice
            // Wear-fit events are read from storage again for each cart product; the first event
            // with the same SKU wins.
            val wearFitEvent = provider.analyticsStorage.getWearFitEvents().firstOrNull { it.sku == product.sku }
            val size = cartProduct.options.firstOrNull()?.label
            val shippingMethodName = address?.shippingMethod?.name
            // Example: final 80 and regular 100 give 80; final 120 and regular 100 give 100.
            val lowestPrice = if (finalPrice < regularPrice) finalPrice else regularPrice
            val recommendation = recommendations.firstOrNull { it.productId == product.id }

            // Arguments are positional, so their order must follow the AnalyticsEventObject
            // constructor; availability is false when no variant matched.
            AnalyticsEventObject(
                product.name,
                product.sku,
                size,
                cartProduct.quantity,
                screen,
                cartProduct.isOnSale,
                shippingMethodName,
                lowestPrice,
                cartProduct.price?.currency,
                variant?.product?.stockQuantity,
                variant?.isAvailable == true,
                wearFitEvent?.recommendedSize,
                recommendation?.frameType?.name?.lowercase(Locale.ROOT),
            )
        }

        // Positional arguments: moving any value shifts every later field, including
        // recommendationTypes and screen.
        val data = AnalyticsEventData.create(
            baseData, eventObjects, shippingCost, couponCode, grandTotalValue, discountValue, discountLabel,
            grandTotal.currency, paymentName, paymentCode,
            null, null, null, null, null, null, null, "User", null, "purchase", recommendationTypes, "commerce",
            null, screen, -47186816, 63,
        )
        // Any exception from sendEvent is logged and not rethrown to the launching scope.
        val error = runCatching { provider.sendEvent(data) }.exceptionOrNull()
        if (error != null) {
            Timber.e(error)
        }
        // Runs even when sending failed, so stored recommendations are dropped either way; apply()
        // writes the change asynchronously.
        provider.analyticsStorage.preferences.edit().remove("recommendation_products").apply()
    }
}
