/*
 * Holds the size options as a list, tagged ITEM_SIZE under the fixed key "size".
 */
package filter

import com.renneno.ecommerce.ui.modules.product.listing.filter.ProductFiltersItemType

data class SizeFilterItem(val list: ArrayList<SimpleFiltersItem>) : FilterItem(ProductFiltersItemType.ITEM_SIZE, "size") {
    override fun toString(): String = "Size(list=$list)"
}
