/*
 * Holds one FilterOption together with a callback that takes a string and an option.
 */
package filter

import com.renneno.ecommerce.data.api.models.FilterOption

data class ProductFiltersChipItem(
    val filterOption: FilterOption,
    val onCloseChipClicked: (String, FilterOption) -> Unit,
)
