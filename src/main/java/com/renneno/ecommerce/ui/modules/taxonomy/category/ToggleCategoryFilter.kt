/*
 * Tests map entries, matching those whose Int key is not below the category's level.
 */
package com.renneno.ecommerce.ui.modules.taxonomy.category

import com.renneno.ecommerce.data.api.models.ProductCategory

class ToggleCategoryFilter(
    private val category: ProductCategory
) : (MutableMap.MutableEntry<Int, Boolean>) -> Boolean {
    /**
     * The Boolean value is ignored; with level 2, keys 2 and 3 match but 1 does not.
     */
    override fun invoke(entry: MutableMap.MutableEntry<Int, Boolean>) =
        entry.key >= category.level
}
