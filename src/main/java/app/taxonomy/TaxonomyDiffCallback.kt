/*
 * Tells DiffUtil how taxonomy rows compare. Items match only when equal; HistoryHeader,
 * HistoryItem, SuggestionItem and AnalyticsSuggestions rows of the same kind always count as
 * unchanged, and with no payload any change rebinds the whole row.
 */
package app.taxonomy

import androidx.recyclerview.widget.DiffUtil.ItemCallback as DiffCallbackBase
import app.taxonomy.HistoryHeader as CouponMapper
import app.taxonomy.HistoryItem as ScreenRepository
import app.taxonomy.AnalyticsSuggestions as ColorValue

object TaxonomyDiffCallback : DiffCallbackBase<TaxonomyRow>() {
    override fun areItemsTheSame(
        oldItem: TaxonomyRow,
        newItem: TaxonomyRow,
    ): Boolean {
        // Full equality stands in for identity, so any field change turns an update into a removal
        // plus an insertion.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: TaxonomyRow,
        newItem: TaxonomyRow,
    ): Boolean {
        // Rows of these kinds count as unchanged whenever both sides have the same kind
        return if (oldItem is CouponMapper && newItem is CouponMapper) {
            true
        } else if (oldItem is ScreenRepository && newItem is ScreenRepository) {
            true
        } else if (oldItem is SuggestionItem && newItem is SuggestionItem) {
            true
        } else if (oldItem is ColorValue && newItem is ColorValue) {
            true
        } else {
            oldItem == newItem
        }
    }

    override fun getChangePayload(
        oldItem: TaxonomyRow,
        newItem: TaxonomyRow,
    ): Any? {
        return null
    }
}
