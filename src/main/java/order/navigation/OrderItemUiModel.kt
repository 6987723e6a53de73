/*
 * Immutable display data for one order. products may be null, and date keeps its time zone.
 */
package order.navigation

import java.time.ZonedDateTime

import app.orders.PaymentAvailability

data class OrderItemUiModel(
    val incrementId: String,
    val date: ZonedDateTime,
    val price: String,
    val status: String,
    val products: List<OrderProductUiModel>?,
    val reviewableProductsCount: Int,
    val isOffline: Boolean,
    val repaymentStatus: PaymentAvailability,
)
