/*
 * Describes one checkable filter label, tagged ITEM_LABEL_FILTER and keyed by its own key. Its
 * onClick receives a String and a Boolean.
 */
package filter

import com.renneno.ecommerce.data.api.models.FilterOption
import com.renneno.ecommerce.ui.modules.product.listing.filter.ProductFiltersItemType

data class FilterLabelItem(
    val label: String?,
    override val key: String,
    val isChecked: Boolean,
    val filterOption: FilterOption?,
    val onClick: (String, Boolean) -> Unit,
) : FilterItem(
    ProductFiltersItemType.ITEM_LABEL_FILTER,
    key
) {
    /**
     * The printed form includes onClick, so logs show the callback object too.
     */
    override fun toString(): String =
        "FiltersLabel(label=$label, key=$key, isChecked=$isChecked, filterOption=$filterOption, onClick=$onClick)"
}
