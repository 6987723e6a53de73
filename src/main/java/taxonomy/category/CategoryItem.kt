/*
 * List row for a single category element with an expanded flag; its click callback receives the
 * element and an Int position.
 */
package taxonomy.category

import com.renneno.ecommerce.data.api.models.TaxonomyContainerElement
import com.renneno.ecommerce.ui.modules.taxonomy.category.TaxonomyCategoryListItemType

/**
 * Data class equality covers all three properties, so a different callback instance or a changed
 * isExpanded makes a different item.
 */
data class CategoryItem(
    val element: TaxonomyContainerElement,
    val onItemClickCallback: (TaxonomyContainerElement, position: Int) -> Unit,
    val isExpanded: Boolean
) : TaxonomyCategoryListItem(TaxonomyCategoryListItemType.CATEGORY) {
    override fun toString(): String =
        "Category(element=$element, onItemClickCallback=$onItemClickCallback, isExpanded=$isExpanded)"
}
