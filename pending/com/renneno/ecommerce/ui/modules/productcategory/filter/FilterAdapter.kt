/*
 * Builds the rows of a product filter list: an optional sort row first, then one row per filter
 * type. A "price" type gets a range row with two text fields and a slider, and every other type,
 * "colors" included, gets a row holding a nested option list. Sort and select rows pass option
 * lists to nested adapters, which toggle entries in the shared sortOptions and filterOptions lists
 * and then trigger onSortClickListener or onFilterClickListener. The price row writes its own
 * "min_price" and "max_price" entries into filterOptions whenever a field or the slider changes.
 * Set selectedSort and filterTypes before binding, since the item count and every position mapping
 * come from them.
 */
package com.renneno.ecommerce.ui.modules.productcategory.filter

import android.content.Context
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.FilterOption
import com.renneno.ecommerce.data.api.models.FilterType
import com.renneno.ecommerce.data.models.SortOption
import com.renneno.ecommerce.data.models.SortType
import com.renneno.ecommerce.ui.widgets.FilterRangeTextInputEditText
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import databinding.ItemFilterRangeBinding
import databinding.ItemFilterSelectBinding
import kotlin.math.round
import pl.com.renneno.ecommerce.R

class FilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When non-null, the sort row takes position 0 and each filter type moves down one position.
     */
    var selectedSort: SortType? = null
    /**
     * Given to each nested FilterOptionAdapter as its selectedOptions, so nested toggles and the
     * price entries all end up in this one list.
     */
    var filterOptions = mutableListOf<FilterOption>()
    /**
     * Being a val, the same list instance is handed to the sort row's adapter on every bind.
     */
    val sortOptions = mutableListOf<SortOption>()
    var filterTypes: List<FilterType> = emptyList()
    var onSortClickListener: (List<SortOption>) -> Unit = {}
    /**
     * This adapter's own calls always pass false as the Boolean.
     */
    var onFilterClickListener: (List<FilterOption>, Boolean) -> Unit = { _, _ -> }

    /**
     * Example: three filter types plus a sort give four rows; without the sort, three.
     */
    override fun getItemCount(): Int = filterTypes.size + if (selectedSort != null) 1 else 0

    /**
     * Subtracting one when a sort row exists maps a position to a filter index; with a sort,
     * position 2 checks filterTypes[1]. getOrNull sends an out-of-range index to VIEW_TYPE_SINGLE.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == 0 && selectedSort != null -> VIEW_TYPE_SORT
        filterTypes.getOrNull(position - if (selectedSort != null) 1 else 0)?.key == "price" -> VIEW_TYPE_RANGE
        filterTypes.getOrNull(position - if (selectedSort != null) 1 else 0)?.key == "colors" -> VIEW_TYPE_COLOR
        else -> VIEW_TYPE_SINGLE
    }

    /**
     * Dispatches on the holder class that onCreateViewHolder chose for this position's view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SortSelectViewHolder) {
            val context = holder.binding.root.context
            // Wrap mode at bind time follows the nested adapter's isMultiSelect.
            val layoutManager = FlexboxLayoutManager(
                context,
                FlexDirection.ROW,
                holder.sortOptionsAdapter.run { if (isMultiSelect) FlexWrap.WRAP else FlexWrap.NOWRAP }
            )
            with(holder.sortOptionsAdapter) {
                options = selectedSort?.options ?: emptyList()
                selectedOptions = sortOptions
                // The callback ignores which option was tapped and reports the whole shared
                // sortOptions list.
                onItemClickListener = { onSortClickListener(sortOptions) }
            }
            with(holder.binding) {
                title = selectedSort?.name
                executePendingBindings()
                recyclerView.adapter = holder.sortOptionsAdapter
                recyclerView.layoutManager = layoutManager
                // Posted so the check runs after the nested list has laid out; the button shows
                // only while its last option is not fully visible.
                recyclerView.post { button.isVisible = canScrollDown(recyclerView) }
                // Clicking installs a new layout manager whose wrap mode is the reverse of the
                // bind-time choice, then sets the adapter again.
                button.setOnClickListener {
                    recyclerView.layoutManager =
                        FlexboxLayoutManager(
                            context,
                            FlexDirection.ROW,
                            if (!holder.sortOptionsAdapter.isMultiSelect) FlexWrap.WRAP else FlexWrap.NOWRAP
                        )
                        .also { recyclerView.adapter = holder.sortOptionsAdapter }
                }
            }
        } else if (holder is FilterSelectViewHolder) {
            // Same index shift as in getItemViewType.
            val filterType = filterTypes[position - if (selectedSort != null) 1 else 0]
            val itemType = getItemViewType(position)
            with(holder.filterOptionsAdapter) {
                // This row's view type becomes the nested adapter's only view type, so a "colors"
                // row gets swatches and the others get text chips.
                viewType = itemType
                options = filterType.options ?: emptyList()
                // The shared list itself is passed in, so toggles in the nested adapter change
                // filterOptions directly.
                selectedOptions = filterOptions
                onItemClickListener = { onFilterClickListener(filterOptions, false) }
            }
            val context = holder.binding.root.context
            val layoutManager = FlexboxLayoutManager(
                context,
                FlexDirection.ROW,
                if (holder.filterOptionsAdapter.wrapItems) FlexWrap.WRAP else FlexWrap.NOWRAP
            )
            with(holder.binding) {
                title = filterType.name
                executePendingBindings()
                recyclerView.adapter = holder.filterOptionsAdapter
                recyclerView.layoutManager = layoutManager
                recyclerView.post { button.isVisible = canScrollDown(recyclerView) }
                button.setOnClickListener {
                    recyclerView.layoutManager =
                        FlexboxLayoutManager(
                            context,
                            FlexDirection.ROW,
                            if (!holder.filterOptionsAdapter.wrapItems) FlexWrap.WRAP else FlexWrap.NOWRAP
                        )
                        .also { recyclerView.adapter = holder.filterOptionsAdapter }
                }
            }
        } else if (holder is RangeViewHolder) {
            val filterType = filterTypes[position - if (selectedSort != null) 1 else 0]
            // Missing bounds default to 0 and 1000, and both are rounded to two decimals; with min
            // and max both 50, minPrice becomes 49 and maxPrice 50.
            val sameMinMax = filterType.min != null &&
                filterType.max != null &&
                filterType.min == filterType.max
            val maxPrice = roundPrice(filterType.max ?: 1000F)
            // Equal bounds would leave no range, so the lower bound is moved down by one
            val minPrice = roundPrice(
                (if (sameMinMax) filterType.min!! - 1 else filterType.min) ?: 0F
            )

            // singleOrNull yields null when no entry or more than one entry matches, so the
            // defaults below are used then.
            val minOption = filterOptions.singleOrNull { it.name == "min_price" }
            val maxOption = filterOptions.singleOrNull { it.name == "max_price" }

            // Clamps a saved value into the bounds; with bounds 0 to 1000, a saved "1200" becomes
            // "1000.0", while an in-range value keeps its original string.
            fun getDefaultMinValue() =
                minOption?.value?.let {
                    when {
                        it.toFloat() < minPrice -> minPrice.toString()
                        it.toFloat() > maxPrice -> maxPrice.toString()
                        else -> it
                    }
                } ?: minPrice.toString()

            fun getDefaultMaxValue() =
                maxOption?.value?.let {
                    when {
                        it.toFloat() > maxPrice -> maxPrice.toString()
                        it.toFloat() < minPrice -> minPrice.toString()
                        else -> it
                    }
                } ?: maxPrice.toString()

            with(holder.binding) {
                // Detaching the last bind's watchers before the setText calls keeps those writes
                // from running range checks and price updates with stale bounds.
                holder.minWatcher?.let { filterItemRangeMinInput.removeTextChangedListener(it) }
                holder.maxWatcher?.let { filterItemRangeMaxInput.removeTextChangedListener(it) }
                rangeTitle.text = "$minPrice ${filterType.unit} - $maxPrice ${filterType.unit}"

                filterItemRangeMinInput.transformationMethod = null
                filterItemRangeMinInput.resetInput()
                filterItemRangeMinInput.setText(getDefaultMinValue())
                filterItemRangeMaxInput.transformationMethod = null
                filterItemRangeMaxInput.resetInput()
                filterItemRangeMaxInput.setText(getDefaultMaxValue())

                // On Done the keyboard is hidden and focus cleared; returning false leaves the
                // action unconsumed.
                filterItemRangeMaxInput.setOnEditorActionListener { textView, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        val imm = textView.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                        imm.hideSoftInputFromWindow(textView.windowToken, 0)
                        textView.clearFocus()
                    }
                    false
                }

                slider.h(minPrice, maxPrice, slider.D)
                // The starting values are the same clamped strings shown in the fields, parsed
                // back to floats.
                slider.g(getDefaultMinValue().toFloat(), getDefaultMaxValue().toFloat())
                // Slider changes are written to both fields rounded to two decimals, which also
                // fires their watchers, and then the price entries are rewritten.
                slider.setOnRangeChangedListener { _, leftValue, rightValue, _ ->
                    filterItemRangeMinInput.setText(roundPrice(leftValue).toString())
                    filterItemRangeMaxInput.setText(roundPrice(rightValue).toString())
                    applyPriceRange(holder.binding)
                }

                // Listeners are added on every bind. The holder keeps them so the next bind can
                // remove them first.
                holder.minWatcher = filterItemRangeMinInput.addTextChangedListener(
                    beforeTextChanged = { _, _, _, _ -> },
                    onTextChanged = { _, _, _, _ -> },
                    afterTextChanged = {
                        checkRange(minPrice, maxPrice, filterItemRangeMinInput, true)
                        applyPriceRange(holder.binding)
                    }
                )
                // Both watchers check against the bounds captured in this bind and rewrite the
                // price entries even when the value is out of range.
                holder.maxWatcher = filterItemRangeMaxInput.addTextChangedListener(
                    beforeTextChanged = { _, _, _, _ -> },
                    onTextChanged = { _, _, _, _ -> },
                    afterTextChanged = {
                        checkRange(minPrice, maxPrice, filterItemRangeMaxInput, false)
                        applyPriceRange(holder.binding)
                    }
                )
            }
        }
    }

    /**
     * Only sets an error text on the field; it does not block the price update that follows it.
     */
    private fun checkRange(
        minPrice: Float,
        maxPrice: Float,
        view: FilterRangeTextInputEditText,
        isMinRequested: Boolean
    ) {
        with(view) {
            val priceString = text.toString().trim()
            // With bounds 0 to 1000, "abc" and "1500" both fail, while " 250 " passes after
            // trimming.
            val isCorrectRangeValue = priceString.toFloatOrNull()
                ?.let { price -> price >= minPrice && price <= maxPrice } ?: false

            if (!isCorrectRangeValue) {
                error = if (isMinRequested)
                    context.getString(R.string.filter_min_price_error, minPrice, maxPrice)
                else
                    context.getString(R.string.filter_max_price_error, maxPrice, minPrice)
            }
        }
    }

    // Replaces the price options with the current field values
    private fun applyPriceRange(binding: ItemFilterRangeBinding) {
        // The values are read from the text fields; the slider's seek bars are used when a field
        // does not hold a number.
        val minPrice = binding.filterItemRangeMinInput.text.toString().trim().toFloatOrNull()
            ?.let { roundPrice(it) } ?: roundPrice(binding.slider.leftSeekBar.e())
        val maxPrice = binding.filterItemRangeMaxInput.text.toString().trim().toFloatOrNull()
            ?.let { roundPrice(it) } ?: roundPrice(binding.slider.rightSeekBar.e())
        // Removing the old entries before adding keeps at most one of each name, which lets the
        // singleOrNull lookups in onBindViewHolder find them.
        filterOptions.removeIf { it.name == "min_price" }
        filterOptions.removeIf { it.name == "max_price" }
        filterOptions.addAll(
            arrayOf(
                FilterOption("min_price", minPrice.toString()),
                FilterOption("max_price", maxPrice.toString()),
            )
        )
    }

    // Rounds to two decimal places
    private fun roundPrice(price: Float) = round(price * 100) / 100

    /**
     * Sort and select rows share one layout and differ only in holder class; an unknown view type
     * throws.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_SINGLE, VIEW_TYPE_COLOR -> {
                val binding = ItemFilterSelectBinding.inflate(inflater, parent, false)
                FilterSelectViewHolder(binding)
            }
            VIEW_TYPE_SORT -> {
                val binding = ItemFilterSelectBinding.inflate(inflater, parent, false)
                SortSelectViewHolder(binding)
            }
            VIEW_TYPE_RANGE -> {
                val binding = ItemFilterRangeBinding.inflate(inflater, parent, false)
                RangeViewHolder(binding)
            }
            else -> throw IllegalArgumentException()
        }
    }

    // True while the last item is not completely visible
    private fun canScrollDown(recyclerView: RecyclerView): Boolean {
        // Returns false when the list has no FlexboxLayoutManager or no adapter.
        val layoutManager = recyclerView.layoutManager as FlexboxLayoutManager? ?: return false
        val adapter = recyclerView.adapter ?: return false
        val lastVisibleItemPosition = layoutManager.j1(layoutManager.J() - 1, -1, true)
            ?.let { layoutManager.Y(it) } ?: -1
        // With 8 options and index 5 as the last fully visible one, 5 < 7 gives true; when no
        // position is found, -1 gives true for any non-empty list.
        return lastVisibleItemPosition < adapter.itemCount - 1
    }

    class SortSelectViewHolder(val binding: ItemFilterSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and reused across binds, with its options and listener replaced
         * on each bind.
         */
        val sortOptionsAdapter by lazy { SortOptionAdapter() }
    }

    class FilterSelectViewHolder(val binding: ItemFilterSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val filterOptionsAdapter by lazy { FilterOptionAdapter() }
    }

    class RangeViewHolder(val binding: ItemFilterRangeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var minWatcher: TextWatcher? = null
        var maxWatcher: TextWatcher? = null
    }

    /**
     * Values 1, 3 and 4 match FilterOptionAdapter's constants, since a row's type is passed to
     * that adapter as its view type.
     */
    companion object {
        const val VIEW_TYPE_SINGLE = 1
        const val VIEW_TYPE_RANGE = 2
        const val VIEW_TYPE_COLOR = 3
        const val VIEW_TYPE_SORT = 4
    }
}
