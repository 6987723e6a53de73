/*
 * Shows taxonomy rows in a RecyclerView and leaves change detection to a diff callback. A row's
 * type ordinal becomes the view type, and onCreateViewHolder maps it back to inflate one binding
 * or a ComposeView. onBindViewHolder then matches on the holder's kind, casts the row to the class
 * that kind expects, and fills in text, spans, nested adapters and click callbacks. The adapter
 * also uses the fragment's binding to scroll to the top after each committed list.
 */
package app.taxonomy

import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import databinding.ItemTaxonomyCarouselLargeBinding
import app.databinding.ItemTaxonomyCarouselSmallBinding
import app.databinding.ItemTaxonomyEmptyBinding
import app.databinding.ItemTaxonomyHistoryHeaderBinding
import app.databinding.ItemTaxonomyHistoryItemBinding
import app.databinding.ItemTaxonomySpacerBinding
import app.databinding.ItemTaxonomySuggestionHeaderBinding
import app.databinding.ItemTaxonomySuggestionItemBinding
import app.ui.TaxonomyProductViewHolder
import androidx.recyclerview.widget.ListAdapter as AttachmentError
import app.taxonomy.HistoryHeader as HistoryHeaderItem
import app.databinding.TaxonomyEmptyItemBinding
import app.widgets.AnalyticsSuggestionBanner as Content
import com.renneno.ecommerce.data.api.models.ProductCategory
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyFragment
import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyItemType
import pl.com.renneno.ecommerce.R

class TaxonomyAdapter(private val fragment: TaxonomyFragment) :
    AttachmentError<TaxonomyRow, BaseViewHolder>(
        TaxonomyDiffCallback
    ) {

    /**
     * onCreateViewHolder turns the ordinal back with entries[viewType], so both sides resolve the
     * same enum entry.
     */
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // This when covers every TaxonomyItemType, so a new entry won't compile until it gets a
        // holder here. The bind below has no else branch, so an unmatched holder stays unbound
        // without error.
        return when (TaxonomyItemType.entries[viewType]) {
            TaxonomyItemType.HISTORY_HEADER -> DashboardViewHolder(
                ItemTaxonomyHistoryHeaderBinding.inflate(inflater, parent, false)
            )
            TaxonomyItemType.HISTORY_ITEM -> SearchViewHolder(
                ItemTaxonomyHistoryItemBinding.inflate(inflater, parent, false)
            )
            TaxonomyItemType.CAROUSEL_LARGE -> TaxonomyProductViewHolder(
                ItemTaxonomyCarouselLargeBinding.inflate(inflater, parent, false)
            )
            TaxonomyItemType.SUGGESTION_ITEM -> TopCategoryViewHolder(
                ItemTaxonomySuggestionItemBinding.inflate(inflater, parent, false)
            )
            TaxonomyItemType.SUGGESTION_HEADER -> CarouselViewHolder(
                ItemTaxonomySuggestionHeaderBinding.inflate(inflater, parent, false)
            )
            TaxonomyItemType.SPACER -> HistoryViewHolder(
                ItemTaxonomySpacerBinding.inflate(inflater, parent, false)
            )
            TaxonomyItemType.CAROUSEL_SMALL -> BannerViewHolder(
                ItemTaxonomyCarouselSmallBinding.inflate(inflater, parent, false)
            )
            TaxonomyItemType.EMPTY -> CategoryViewHolder(
                ItemTaxonomyEmptyBinding.inflate(inflater, parent, false)
            )
            // This holder has no inflated binding. Its Compose content is set on every bind.
            TaxonomyItemType.ANALYTICS_SUGGESTIONS -> ComposeViewHolder(ComposeView(parent.context))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        val item = getItem(position)

        // Each branch casts the row to the class its holder expects. A row whose type and class
        // disagree throws ClassCastException at that cast.
        when (holder) {
            is DashboardViewHolder -> {
                item as HistoryHeaderItem

                holder.binding.button.setOnClickListener { item.onClear() }
            }

            is CarouselViewHolder -> {
                item as SuggestionHeaderItem

                holder.binding.text = holder.binding.root.context.getString(item.titleRes)
                holder.binding.executePendingBindings()
            }

            is TopCategoryViewHolder -> {
                item as SuggestionItem

                holder.binding.subtitle = item.title

                // A breadcrumb title is built only when description is non-null, though its text
                // comes from the category's parent names. Otherwise the title is cleared to null.
                holder.binding.title =
                    if (item.description != null) {
                        val context = holder.binding.root.context
                        // A missing category or parent list leaves only the prefix and a space.
                        val parents = item.category?.parents.orEmpty().toMutableList()
                        SpannedString(SpannableStringBuilder().apply {

                            append(context.getString(R.string.taxonomy_search_suggestion_category))
                            append(" ")

                            parents.forEachIndexed { i, element ->
                                append(element.name)

                                // Separators go between names only. Example: parents A, B, C give
                                // "prefix A  -0  B  -1  C", with arrows drawn over "-0" and "-1".
                                if (parents.size - 1 != i) {
                                    // "-i" placeholder is covered by an arrow image span
                                    append("  -$i  ")

                                    // The image span covers the two characters starting at the
                                    // found placeholder, so the arrow is drawn in place of that
                                    // text.
                                    val index = this.indexOf("-$i")
                                    val arrowRight =
                                        context.getDrawable(R.drawable.ic_arrow_right)!!.apply {
                                            setBounds(
                                                0, 0,
                                                intrinsicWidth,
                                                intrinsicHeight
                                            )
                                        }
                                    // ALIGN_CENTER exists only from API 29, so older devices align
                                    // the arrow to the baseline.
                                    val align =
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) DynamicDrawableSpan.ALIGN_CENTER else DynamicDrawableSpan.ALIGN_BASELINE
                                    setSpan(
                                        ImageSpan(arrowRight, align),
                                        index,
                                        index + 2,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                        })
                    } else {
                        null
                    }
                holder.binding.executePendingBindings()

                // The click hands the whole row back to its own callback.
                holder.binding.root.setOnClickListener { item.onClick(item) }
            }

            is ComposeViewHolder -> {
                item as AnalyticsSuggestions

                holder.rootView.setContent {
                    // The banner reports a position, which is mapped back to the element of items
                    // at that index for the row's listener.
                    Content(items = item.items as List<ProductCategory>, onItemClick = { item.onItemClickListener(item.items[it]) })
                }
            }

            is SearchViewHolder -> {
                item as HistoryItem

                holder.binding.root.setOnClickListener { item.onClick(item.title) }
                holder.binding.titleText = item.title
                holder.binding.executePendingBindings()
            }

            is CategoryViewHolder -> {
                item as EmptyItem

                (holder.binding as TaxonomyEmptyItemBinding).setPreviousValue(item.descriptionRes)
                holder.binding.setValue(item.titleRes)
                holder.binding.executePendingBindings()
            }

            is BannerViewHolder -> {
                item as CarouselSmall

                with(holder.binding.recyclerView) {
                    // Each holder keeps its own product adapter. A null result shows an empty
                    // list, and items and click handler are set before the adapter is attached.
                    holder.productAdapter.items = item.result?.items.orEmpty()
                    holder.productAdapter.onItemClick = item.onItemClickListener
                    adapter = holder.productAdapter
                }
            }
            is TaxonomyProductViewHolder -> {
                item as CarouselLarge
                // The large carousel is bound with null and a no-op callback.
                holder.bind(item.item, null) {}
            }

            is HistoryViewHolder -> {
                // The spacer row's data is not used; only a fixed count is bound.
                holder.binding.setCount(76)
                holder.binding.executePendingBindings()
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Payloads are ignored, so every partial change triggers a full rebind that re-creates
        // listeners and content.
        onBindViewHolder(holder, position)
    }

    override fun onCurrentListChanged(
        previousList: MutableList<TaxonomyRow>,
        currentList: MutableList<TaxonomyRow>
    ) {
        with(fragment.binding) {
            // Each committed list scrolls the fragment's list back to the top, so any previous
            // scroll position is lost.
            itemsList.scrollToPosition(0)
        }
    }

}
