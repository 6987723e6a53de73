/*
 * Holds the state of a single on/off filter and its change callback, tagged MY_PREFERENCES_FILTERS
 * under the fixed key "empty".
 */
package filter

import com.renneno.ecommerce.ui.modules.product.listing.filter.ProductFiltersItemType

/**
 * Generated equals compares both properties, so it agrees with the hand-written hashCode below.
 */
data class SwitchFilterItem(
    val onSwitchChanged: (Boolean) -> Unit,
    val checked: Boolean,
) : FilterItem(ProductFiltersItemType.MY_PREFERENCES_FILTERS, "empty") {
    // Hashes "checked" before the callback, unlike the constructor order
    override fun hashCode(): Int = checked.hashCode() * 31 + onSwitchChanged.hashCode()

    override fun toString(): String = "MyPreferencesFilters(checked=$checked, onSwitchChanged=$onSwitchChanged)"
}
