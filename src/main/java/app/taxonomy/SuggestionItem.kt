/*
 * A clickable suggestion row; as a data class its equality also compares the onClick lambda, so
 * fresh lambdas differ.
 */
package app.taxonomy

import com.renneno.ecommerce.data.api.models.ProductCategory
import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyItemType

data class SuggestionItem(
    val title: String,
    val description: String?,
    val searchText: String?,
    val category: ProductCategory?,
    val isLast: Boolean,
    val onClick: (SuggestionItem) -> Unit,
) : TaxonomyRow(TaxonomyItemType.SUGGESTION_ITEM)
