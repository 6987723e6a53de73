/*
 * List row for a child element shown under a parent category; its click callback receives both the
 * parent and the clicked element.
 */
package taxonomy.category

import com.renneno.ecommerce.data.api.models.TaxonomyContainerElement
import com.renneno.ecommerce.ui.modules.taxonomy.category.TaxonomyCategoryListItemType

/**
 * Rows with the same element but different parents are not equal.
 */
data class CategorySubItem(
    val parentElement: TaxonomyContainerElement,
    val element: TaxonomyContainerElement,
    val onItemClickCallback: (parent: TaxonomyContainerElement, TaxonomyContainerElement) -> Unit
) : TaxonomyCategoryListItem(TaxonomyCategoryListItemType.CATEGORY_SUB) {
    override fun toString(): String =
        "CategorySub(parentElement=$parentElement, element=$element, onItemClickCallback=$onItemClickCallback)"
}
