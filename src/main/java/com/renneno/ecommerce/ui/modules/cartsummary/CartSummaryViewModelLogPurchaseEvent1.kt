/*
 * Fills the purchase analytics parameters from the view model's current cart and the payment
 * request's order id, and adds an items array with one bundle per cart line.
 */
package com.renneno.ecommerce.ui.modules.cartsummary

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.PaymentRequest
import com.google.firebase.analytics.ParametersBuilder

class CartSummaryViewModelLogPurchaseEvent1(
    val viewModel: CartSummaryViewModel,
    val paymentRequest: PaymentRequest
) : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder) {
        builder.param("coupon", viewModel.cart.value?.appliedCoupons?.firstOrNull()?.code ?: "")
        builder.param("currency", viewModel.cart.value?.prices?.grandTotal?.currency ?: "")
        // A missing total, or a missing tax below, gives -1.0, while missing text fields give an
        // empty string.
        builder.param("value", viewModel.cart.value?.prices?.grandTotal?.value?.toDouble() ?: -1.0)
        builder.param(
            "tax",
            viewModel.cart.value?.prices?.appliedTaxes?.getOrNull(0)?.amount?.value?.toDouble() ?: -1.0
        )
        builder.param(
            "shipping",
            viewModel.cart.value?.shippingAddresses?.getOrNull(0)?.selectedShippingMethod?.methodCode ?: ""
        )
        builder.param("transaction_id", paymentRequest.orderId)
        // Sums the line quantities: lines of 2 and 3 give 5, and an empty or unloaded cart gives
        // 0.
        builder.param("quantity", (viewModel.cart.value?.items ?: emptyList()).sumOf { it.quantity }.toLong())

        val items: List<Parcelable> = viewModel.cart.value?.items?.map { cartProduct ->
            Bundle().apply {
                // A missing product id becomes "-1".
                putString("item_id", (cartProduct.product.id ?: -1).toString())
                putString("item_name", cartProduct.product.name)
                putString("item_category", cartProduct.product.categories?.getOrNull(0)?.name)
                // Both value and price hold the line's tax-inclusive price, or 0.0 when it is
                // absent.
                putDouble("value", cartProduct.priceInclTax?.value?.toDouble() ?: 0.0)
                putDouble("price", cartProduct.priceInclTax?.value?.toDouble() ?: 0.0)
                putString("currency", cartProduct.priceInclTax?.currency)
                putLong("quantity", cartProduct.quantity.toLong())
            }
        } ?: emptyList()
        // Put straight into the underlying bundle; it is empty when the cart is not loaded.
        builder.bundle.putParcelableArray("items", items.toTypedArray())
    }
}
