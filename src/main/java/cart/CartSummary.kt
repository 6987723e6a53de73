package cart

/** The configurator's summary row (declared nowhere; written from the upsell and configurator view models). */
data class CartSummary(
    val buttonVisible: Boolean,
    val totalPrice: Float,
    val currencyCode: String?,
    val isDataCollectionTotalPrice: Boolean,
    val isDataCollectionShipping: Boolean,
)
