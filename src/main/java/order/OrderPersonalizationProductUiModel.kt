/*
 * Display price text and quantity of an order's personalization item.
 */
package order

data class OrderPersonalizationProductUiModel(
    val price: String,
    val quantity: Int,
)
