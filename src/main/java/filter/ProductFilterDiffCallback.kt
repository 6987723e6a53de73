/*
 * A DiffUtil callback whose mode is set by type. Type 0 casts items to ProductFiltersChipItem and
 * uses equality both for identity and for contents. Type 1 casts them to FilterItem, matches items
 * by key and compares contents with equals. The companion holds one shared instance of each mode.
 */
package filter

import androidx.recyclerview.widget.DiffUtil.ItemCallback

class ProductFilterDiffCallback(val type: Int) : ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            // The casts are unchecked, so an item of the wrong class for the mode throws
            // ClassCastException.
            0 -> (oldItem as ProductFiltersChipItem == newItem as ProductFiltersChipItem)
            else -> oldItem as FilterItem == newItem as FilterItem
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> oldItem as ProductFiltersChipItem == newItem as ProductFiltersChipItem
            else -> (oldItem as FilterItem).key == (newItem as FilterItem).key
        }
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        // In filter mode, two section headers with equal keys, or any two price items, return the
        // payload true; every other pair uses the default payload.
        if (type == 1) {
            return when {
                oldItem is SectionHeaderItem && newItem is SectionHeaderItem ->
                    if (oldItem.key == newItem.key) true else null

                oldItem is PriceFilterItem && newItem is PriceFilterItem -> true
                else -> null
            }
        }
        return super.getChangePayload(oldItem, newItem)
    }

    companion object {
        @JvmField
        val productCallback = ProductFilterDiffCallback(0)

        @JvmField
        val filterCallback = ProductFilterDiffCallback(1)
    }
}
