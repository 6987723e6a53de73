/*
 * Builds one vertical list from category suggestions, a product carousel, search history and a
 * bestseller carousel. getItemCount and getItemViewType work out the row layout from these fields
 * on every call. onCreateViewHolder maps the type numbers 1 to 6 to layouts, and onBindViewHolder
 * fills each holder, passing product lists and listeners to nested horizontal adapters. The public
 * fields are plain properties with no setters, so assigning them does not notify the RecyclerView;
 * the caller must do that. All three methods must keep agreeing on the same position arithmetic.
 */
package com.renneno.ecommerce.ui.modules.taxonomy

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d0_2
import bestsellers.BestsellerAdapter
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductCategory
import com.renneno.ecommerce.ui.base.BaseProductAdapter
import databinding.ItemCartCarouselBinding
import databinding.ItemTaxonomyCarouselBinding
import databinding.ItemTaxonomyEmptyBinding
import databinding.ItemTaxonomyHistorySuggestionBinding
import databinding.ItemTaxonomyHistoryTitleBinding
import databinding.ItemTaxonomySearchSuggestionBinding
import pl.com.renneno.ecommerce.R

class TaxonomySearchAdapter : BaseProductAdapter<RecyclerView.ViewHolder>() {

    /**
     * Never displayed; it only decides whether the bestseller row and the empty-state row are
     * counted.
     */
    var searchQuery = ""
    /**
     * first holds category suggestions, one row each; second holds carousel products, which share
     * a single row when non-empty.
     */
    var searchResults: Pair<List<ProductCategory>, List<Product>> = Pair(emptyList(), emptyList())
    var history: List<String> = emptyList()
    var bestSellers: List<Product> = emptyList()
    /**
     * Kept apart from bestSellers.size and read only to decide whether the show-all button
     * appears.
     */
    var bestSellerCount: Int = 0

    /**
     * Rows read these listeners when clicked, not when bound, so reassigning one affects rows
     * already on screen; the bestseller adapter's show-all listener is the exception, copied at
     * bind time.
     */
    var onSuggestionClickListener: (ProductCategory) -> Unit = {}
    var onHistoryClickListener: (String) -> Unit = {}
    var onClearHistoryClickListener: () -> Unit = {}
    var onBestsellerShowAllClickListener: () -> Unit = {}

    /**
     * Example: query "ab", two suggestions, three carousel products, bestsellers and no history
     * give 2 + 1 + 1 + 0 + 0 + 0 = 4 rows; a query with no results, no history and bestsellers
     * gives just the empty row plus the bestseller row.
     */
    override fun getItemCount() =
        searchResults.first.size +
                (if (searchResults.second.isNotEmpty()) 1 else 0) +
                (if (bestSellers.isNotEmpty() && (searchQuery.isNotEmpty() || history.isNotEmpty())) 1 else 0) +
                history.size + (if (history.isNotEmpty()) 1 else 0) +
                (if (searchQuery.isNotEmpty() && searchResults.first.isEmpty() && searchResults.second.isEmpty() && history.isEmpty()) 1 else 0)

    /**
     * Checks run in order, so position 0 is the carousel whenever it has products, else the empty
     * row when there are no suggestions and no history, else the history title. The four-row
     * example above types as 1, 2, 2, 6.
     */
    @SuppressLint("DefaultLocale")
    override fun getItemViewType(position: Int) =
        when {
            position == 0 && searchResults.second.isNotEmpty() -> 1
            position == 0 && searchResults.first.isEmpty() && history.isEmpty() -> 5
            position == 0 && history.isNotEmpty() -> 3
            position < (searchResults.first.size + (if (searchResults.second.isNotEmpty()) 1 else 0)) &&
                    searchResults.first.isNotEmpty() -> 2
            // History rows follow the title at 0, filling positions 1 to history.size; two entries
            // plus bestsellers type as 3, 4, 4, 6.
            position < history.size + 1 && history.isNotEmpty() -> 4
            // The bestseller row is always the final position; a position no check claims throws
            // rather than falling back.
            position == itemCount - 1 && bestSellers.isNotEmpty() -> 6
            else -> throw IllegalArgumentException(
                "Invalid view type! Position: $position, items: $itemCount, " +
                        "suggestions: ${searchResults.first.size}, history: ${history.size}, " +
                        "suggestionCarousel: ${searchResults.second.isNotEmpty()}," +
                        " bestSellers: ${bestSellers.isNotEmpty()}, searchQuery: $searchQuery"
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TaxonomySearchCarouselViewHolder -> holder.adapter.value.apply {
                products = searchResults.second
                onItemClickListener = this@TaxonomySearchAdapter.onItemClickListener
                holder.binding.apply {
                    executePendingBindings()
                    recyclerView.apply {
                        adapter = holder.adapter.value
                        layoutManager = LinearLayoutManager(
                            this.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    }
                }
            }
            is SuggestionViewHolder -> {
                // Subtracts the carousel row when present, so with the carousel at 0, position 1
                // reads suggestion 0.
                val suggestion = searchResults.first[position - (if (searchResults.second.isNotEmpty()) 1 else 0)]
                holder.binding.apply {
                    categoryName = suggestion.name
                    // Drops the first path element and joins the rest, so a path A, B, C shows as
                    // "B → C"; a null path stays null.
                    path = suggestion.path
                        ?.drop(1)
                        ?.joinToString(" → ") { it.name }
                    // Only the last suggestion is flagged selected; with a carousel and two
                    // suggestions that is position 2.
                    selected = (position - (if (searchResults.second.isNotEmpty()) 1 else 0)) == searchResults.first.lastIndex
                    executePendingBindings()
                    root.setOnClickListener { onSuggestionClickListener(suggestion) }
                }
            }
            is HistoryTitleViewHolder -> {
                holder.binding.apply {
                    // Only the clear button is wired, since the title row has no data to bind.
                    clearHistoryButton.setOnClickListener { onClearHistoryClickListener() }
                }
            }
            is HistorySuggestionViewHolder -> {
                // Minus one skips the history title at position 0.
                val item = history[position - 1]
                holder.binding.apply {
                    text = item
                    executePendingBindings()
                    root.setOnClickListener { onHistoryClickListener(item) }
                }
            }
            is TaxonomyBestsellerViewHolder -> {
                holder.adapter.value.apply {
                    products = bestSellers
                    onItemClickListener = this@TaxonomySearchAdapter.onItemClickListener
                    onWishListClickListener = this@TaxonomySearchAdapter.onWishListClickListener
                    // Copies the listener's current value, unlike the button below, which reads
                    // the property on each click.
                    onShowAllClickListener = onBestsellerShowAllClickListener
                    isOnWishList = this@TaxonomySearchAdapter.isOnWishList
                }
                holder.binding.apply {
                    title = this.root.context.getString(R.string.taxonomy_bestseller)
                    executePendingBindings()
                    showAllButton.apply {
                        // Shown only above 20: a count of 20 hides it, 21 shows it.
                        isVisible = bestSellerCount > 20
                        setOnClickListener { onBestsellerShowAllClickListener() }
                    }
                    recyclerView.apply {
                        layoutManager = LinearLayoutManager(
                            this.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        adapter = holder.adapter.value
                    }
                }
            }
        }
    }

    /**
     * Numbers here must match those from getItemViewType, and an unknown type throws. The
     * bestseller row reuses the cart carousel layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> TaxonomySearchCarouselViewHolder(
                ItemTaxonomyCarouselBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            2 -> SuggestionViewHolder(
                ItemTaxonomySearchSuggestionBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            3 -> HistoryTitleViewHolder(
                ItemTaxonomyHistoryTitleBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            4 -> HistorySuggestionViewHolder(
                ItemTaxonomyHistorySuggestionBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            5 -> EmptyViewHolder(
                ItemTaxonomyEmptyBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            6 -> TaxonomyBestsellerViewHolder(
                ItemCartCarouselBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException()
        }
    }

    class TaxonomySearchCarouselViewHolder(val binding: ItemTaxonomyCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter: Lazy<TaxonomySearchCarouselAdapter> =
            lazy { TaxonomySearchCarouselAdapter() }
    }

    class SuggestionViewHolder(val binding: ItemTaxonomySearchSuggestionBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HistoryTitleViewHolder(val binding: ItemTaxonomyHistoryTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HistorySuggestionViewHolder(val binding: ItemTaxonomyHistorySuggestionBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps no binding reference because onBindViewHolder sets nothing on the empty row.
     */
    class EmptyViewHolder(binding: ItemTaxonomyEmptyBinding) :
        RecyclerView.ViewHolder(binding.root)

    class TaxonomyBestsellerViewHolder(val binding: ItemCartCarouselBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Snap the horizontal bestseller list to items
            d0_2().a(binding.recyclerView)
        }

        /**
         * Created on first access and kept for the holder's life, so a rebind swaps new data into
         * the same BestsellerAdapter.
         */
        val adapter: Lazy<BestsellerAdapter> = lazy { BestsellerAdapter() }
    }

}
