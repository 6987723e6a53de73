/*
 * Immutable snapshot of shipping information for display: loading flag, delivery times, price
 * rows, link strings, return days and an optional free-shipping threshold.
 */
package app.base2

data class ProductShippingInfoUiState(
    val isLoading: Boolean,
    val shippingTime: String,
    val shippingTimeToStore: String,
    val shippingPrices: List<ShippingPriceUiModel>,
    val shippingPriceLink: String,
    val returnInfoLink: String,
    val returnDays: String,
    val freeShippingPriceThreshold: String?,
    val isPolishMask: Boolean,
    val isMultiCountryShipping: Boolean,
)
