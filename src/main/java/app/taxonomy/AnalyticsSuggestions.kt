package app.taxonomy

import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyItemType

/**
 * Taxonomy row holding untyped suggestion items and a per-item click callback.
 */
data class AnalyticsSuggestions(
    val items: List<Any>,
    val onItemClickListener: (Any) -> Unit
) : TaxonomyRow(TaxonomyItemType.ANALYTICS_SUGGESTIONS)
