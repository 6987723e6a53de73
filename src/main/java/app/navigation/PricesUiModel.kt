package app.navigation

/**
 * Price strings for display. The nullable ones may be absent, and discount visibility is a
 * separate flag.
 */
data class PricesUiModel(
    val currentPrice: String,
    val regularPrice: String?,
    val omnibusPrice: String?,
    val uomPrice: String?,
    val isDiscountVisible: Boolean,
    val regularPriceDiscountPercentage: String?,
    val omnibusPriceDiscountPercentage: String?,
)
