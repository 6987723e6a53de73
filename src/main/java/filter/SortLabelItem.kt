/*
 * Describes one checkable sort option whose text is a string resource id. It is tagged
 * ITEM_LABEL_SORT and keyed by its own key.
 */
package filter

import androidx.annotation.StringRes
import com.renneno.ecommerce.ui.modules.product.listing.filter.ProductFiltersItemType

data class SortLabelItem(
    @StringRes val labelRes: Int,
    override val key: String,
    val isChecked: Boolean,
    val onClick: (String) -> Unit,
) : FilterItem(
    ProductFiltersItemType.ITEM_LABEL_SORT,
    key
) {
    /**
     * The printed form shows the resource id, not the resolved text.
     */
    override fun toString(): String =
        "SortLabel(labelRes=$labelRes, key=$key, isChecked=$isChecked, onClick=$onClick)"
}
