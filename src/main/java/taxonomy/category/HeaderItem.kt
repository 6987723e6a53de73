/*
 * List row for a header built from a whole taxonomy container; two headers are equal only when
 * their containers are equal.
 */
package taxonomy.category

import com.renneno.ecommerce.data.api.models.TaxonomyContainer
import com.renneno.ecommerce.ui.modules.taxonomy.category.TaxonomyCategoryListItemType

data class HeaderItem(
    val container: TaxonomyContainer,
) : TaxonomyCategoryListItem(TaxonomyCategoryListItemType.HEADER) {
    override fun toString(): String = "Header(container=$container)"
}
