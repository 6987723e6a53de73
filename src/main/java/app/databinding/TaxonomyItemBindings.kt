// The Categories tab's search rows' data-binding classes by the names TaxonomyAdapter inflates them under: each
// inflates its layout into the binding class that DataBinderMapperImpl makes for it (the suggestion header's label,
// which the mapper has no layout for, into TextLabelBinding directly).
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.LayoutBinding
import pl.com.renneno.ecommerce.R

object ItemTaxonomyHistoryHeaderBinding : LayoutBinding<TaxonomyHistoryTitleItemBinding>(R.layout.item_taxonomy_history_header)
object ItemTaxonomyHistoryItemBinding : LayoutBinding<TitleTextBinding>(R.layout.item_taxonomy_history_item)
object ItemTaxonomySuggestionItemBinding : LayoutBinding<TitleSubtitleBinding>(R.layout.item_taxonomy_suggestion_header)
object ItemTaxonomySpacerBinding : LayoutBinding<CountBinding>(R.layout.item_taxonomy_spacer)
object ItemTaxonomyCarouselSmallBinding : LayoutBinding<TaxonomySearchCarouselBinding>(R.layout.item_taxonomy_carousel_small)
object ItemTaxonomyEmptyBinding : LayoutBinding<TaxonomyEmptyItemBinding>(R.layout.item_taxonomy_empty)

object ItemTaxonomySuggestionHeaderBinding {
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        TextLabelBinding(inflater.inflate(R.layout.item_taxonomy_suggestion_label, parent, attachToParent))
}
