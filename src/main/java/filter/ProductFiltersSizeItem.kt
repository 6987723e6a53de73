/*
 * A size option in the filter list, typed ITEM_SIZE and keyed by key. It carries a label, a
 * checked state, the source FilterOption and a callback that takes the key and the new state.
 * Because ProductFilterDiffCallback compares contents with equals, a change to any of the five
 * fields, including onClick by its own equals, makes DiffUtil treat the row as changed.
 */
package filter

import com.renneno.ecommerce.data.api.models.FilterOption
import com.renneno.ecommerce.ui.modules.product.listing.filter.ProductFiltersItemType

class ProductFiltersSizeItem(
    override val key: String,
    val label: String?,
    val isChecked: Boolean,
    val filterOption: FilterOption,
    val onClick: ((key: String, enable: Boolean) -> Unit),
) : FilterItem(ProductFiltersItemType.ITEM_SIZE, key) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductFiltersSizeItem) return false
        return when {
            key != other.key -> false
            label != other.label -> false
            isChecked != other.isChecked -> false
            filterOption != other.filterOption -> false
            onClick != other.onClick -> false
            else -> true
        }
    }


    override fun hashCode(): Int {
        var result = key.hashCode()
        // A null label adds 0 here, because Kotlin's hashCode on a nullable value returns 0 for
        // null.
        result = 31 * result + label.hashCode()
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + filterOption.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductFiltersSizeItem(key=$key, label=$label, isChecked=$isChecked, filterOption=$filterOption, onClick=$onClick)"
    }
}
