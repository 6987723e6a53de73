/*
 * Taxonomy list history row holding a title and a string-taking click callback.
 */
package app.taxonomy

import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyItemType

data class HistoryItem(val title: String, val onClick: (String) -> Unit) :
    TaxonomyRow(TaxonomyItemType.HISTORY_ITEM)
