/*
 * Describes a price range filter with its full bounds, its nullable chosen bounds and a callback
 * that receives them. It is tagged ITEM_PRICE under the key "price".
 */
package filter

import com.renneno.ecommerce.ui.modules.product.listing.filter.ProductFiltersItemType

data class PriceFilterItem(
    val min: Float,
    val max: Float,
    val filteredMin: Float?,
    val filteredMax: Float?,
    val onRangeChange: (Float?, Float?) -> Unit,
) : FilterItem(ProductFiltersItemType.ITEM_PRICE, "price") {
    /**
     * Declared in the body, so the generated equals ignores it. Because the value is constant,
     * this does not change equality.
     */
    override val key: String = "price"

    // The fixed key takes part in the hash as the first component
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = result * 31 + min.hashCode()
        result = result * 31 + max.hashCode()
        // A null chosen bound adds 0 at its step, the same as a bound whose hash is 0.
        result = result * 31 + (filteredMin?.hashCode() ?: 0)
        result = result * 31 + (filteredMax?.hashCode() ?: 0)
        return result * 31 + onRangeChange.hashCode()
    }

    override fun toString(): String =
        "Price(key=$key, min=$min, max=$max, filteredMin=$filteredMin, filteredMax=$filteredMax, onRangeChange=$onRangeChange)"
}
