/*
 * Adds an order item back to the cart, calling the receiver OrderProductsInPackageViewModel's cart
 * repository on the io scheduler and handling the result on the main one. The loading flag is set
 * on subscribe and cleared in doFinally, so it is cleared on both success and error. Errors go to
 * processError and completion to showAddedToCart. The subscription is kept in the view model's
 * disposables.
 */
package com.renneno.ecommerce.ui.modules.account.orders.details.products

import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.OrderItem
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderItemAddFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, sig: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, sig, flags), (OrderItem) -> Any? {
    /**
     * Items with neither sku do nothing; quantity must be non-null or the !! throws before any
     * request starts.
     */
    override fun invoke(p1: OrderItem) {
        with(receiver as OrderProductsInPackageViewModel) {
            // Prefer the linked product's sku, fall back to the item's own one
            (p1.product?.sku ?: p1.sku)?.let { sku ->
                cartRepository.addToCart(
                    sku = sku,
                    quantity = p1.quantity!!,
                    null,
                    null,
                    analytics = AnalyticsScreenName.ORDER_DETAILS_PRODUCTS
                )
                    .ignoreElement()
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.main())
                    .doOnSubscribe {
                        setLoading(true)
                    }
                    .doFinally {
                        setLoading(false)
                    }
                    .subscribeBy(
                        onError = ::processError,
                        onComplete = ::showAddedToCart
                    )
                    .apply { disposables.add(this) }
            }
        }
    }
}
