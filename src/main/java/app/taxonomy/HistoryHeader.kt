/*
 * Taxonomy list header row for history, holding a clear-history callback.
 */
package app.taxonomy

import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyItemType

data class HistoryHeader(val onClear: () -> Unit) : TaxonomyRow(TaxonomyItemType.HISTORY_HEADER)
