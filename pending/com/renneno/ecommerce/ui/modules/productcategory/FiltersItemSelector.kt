package com.renneno.ecommerce.ui.modules.productcategory

import categoryitems.FiltersItem

/**
 * Returns the first FiltersItem in a mixed list, or null when the list is empty or has none.
 */
internal object FiltersItemSelector : Function1<List<*>, FiltersItem?> {
    override fun invoke(items: List<*>): FiltersItem? {
        return items.firstOrNull { it is FiltersItem } as? FiltersItem
    }
}
