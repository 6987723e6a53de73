/*
 * Holds the color options as a list, tagged ITEM_COLOR under the fixed key "colors".
 */
package filter

import com.renneno.ecommerce.ui.modules.product.listing.filter.ProductFiltersItemType

data class ColorFilterItem(val list: ArrayList<SimpleFiltersItem>) : FilterItem(ProductFiltersItemType.ITEM_COLOR, "colors") {
    override fun toString(): String = "Color(list=$list)"
}
