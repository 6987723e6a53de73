/*
 * Reports purchases and product views to a tracking endpoint as RxJava Completables, attaching the
 * Android id from appInfo as the device id. Each chain is subscribed on the IO scheduler, and
 * errors are only logged. Callers get nothing back and the subscription is not kept, so every call
 * is fire-and-forget.
 */
package com.renneno.ecommerce.analytics.providers

import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.PaymentRequest
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.models.BasketEvent
import com.renneno.ecommerce.data.models.CustomQuarticonEvent
import core.AppInfo as AppConfig
import app.core.RxSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import app.network.api.RenneNoApi as TrackingService

class QuarticOnAnalyticsProvider(
    private val goodylabsService: TrackingService,
    private val appInfo: AppConfig,
    private val schedulers: RxSchedulers,
) {

    /**
     * Each cart line becomes a basket entry whose price is priceInclTax minus totalItemDiscount,
     * with a missing value counted as 0. For example, 50.0 and 5.0 give the string "45.0". A null
     * cart or null items list sends an empty basket.
     */
    fun logPurchase(paymentRequest: PaymentRequest, cart: Cart?) {
        val basketEvents =
            cart?.items?.map { product ->
                BasketEvent(
                    productId = "${product.product?.id}",
                    price = "${(product.priceInclTax?.value?:0f) - (product.prices?.totalItemDiscount?.value?:0f)}",
                    quantity = "${product.quantity}",
                )
            } ?: emptyList()

        val customQuarticonEvent = CustomQuarticonEvent(
            transactionId = paymentRequest.orderId,
            basket = basketEvents,
            deviceId = appInfo.getAndroidId(),
            eventType = "eventTransaction",
        )

        goodylabsService.sendQuarticonEvent(customQuarticonEvent)
            .subscribeOn(schedulers.io())
            .subscribeBy(onError = Timber::e)
    }

    /**
     * With a product id, sends a click event carrying the sku, then a product-view event. Because
     * of andThen, the view event is subscribed only after the click completes, so a failed click
     * skips it. Without an id, the chain completes without sending anything.
     */
    fun logQuarticOnProductView(product: Product) {
        (product.id?.let {
            goodylabsService.sendQuarticonEvent(
                CustomQuarticonEvent(
                    trackingString = product.sku,
                    productId = it.toString(),
                    deviceId = appInfo.getAndroidId(),
                    eventType = "eventClick",
                )
            ).andThen(
                goodylabsService.sendQuarticonEvent(
                    CustomQuarticonEvent(
                        productId = it.toString(),
                        deviceId = appInfo.getAndroidId(),

                        eventType = "eventProductView",
                    )
                )
            )
        }
            ?: Completable.complete())
            .subscribeOn(schedulers.io())
            .subscribeBy(onError = Timber::e)
    }

}
