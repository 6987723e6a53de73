/*
 * Adapts one RecyclerView list to either product filter rows or taxonomy category rows, with the
 * mode fixed by whichever constructor is used. Each item's type-enum ordinal serves as its view
 * type. onCreateViewHolder maps that number back to a layout and holder, and onBindViewHolder
 * casts the item by holder class and fills its binding. Clicks, switch changes and slider moves go
 * to callbacks carried by the items, and the adapter never edits its items itself. The
 * RecyclerView is kept only while attached, and scrollToPosition needs it.
 */
package filter

import strings.capitalizeFirstLetter as capitalizeFirst
import androidx.databinding.DataBindingUtil
import app.databinding.FlexboxBinding
import app.databinding.FontLabelBinding
import app.databinding.FontTextBinding
import app.databinding.TaxonomyEmptyItemBindingBase
import app.databinding.ColorOptionBinding as ItemFilterColorBinding
import app.databinding.ColoredButtonBinding as ItemFilterSizeBinding
import app.databinding.RangeSliderBinding
import app.databinding.SwitchLabelBinding
import app.ui.base.BaseAdapter
import app.ui.base.BaseViewHolder
import androidx.recyclerview.widget.DiffUtil
import com.renneno.ecommerce.ui.modules.product.listing.filter.ProductFiltersItemType
import com.renneno.ecommerce.ui.modules.taxonomy.category.TaxonomyCategoryListItemType
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import pl.com.renneno.ecommerce.R
import taxonomy.category.AppStoriesContent
import taxonomy.category.AppStoriesItem
import taxonomy.category.AppStoriesViewHolder
import taxonomy.category.CategoryItem
import taxonomy.category.CategorySubItem
import taxonomy.category.CategorySubViewHolder
import taxonomy.category.CategoryViewHolder
import taxonomy.category.HeaderItem
import taxonomy.category.HeaderViewHolder
import taxonomy.category.SpacerListItem as SpacerItem
import taxonomy.category.SpacerViewHolder
import taxonomy.category.TaxonomyCategoryListItem
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.math.max
import kotlin.math.min

// mode 0 shows product filter items, mode 1 shows taxonomy category list items
class ProductFiltersAdapter private constructor(
    differ: DiffUtil.ItemCallback<*>,
    val mode: Int,
) : BaseAdapter<BaseViewHolder>(differ) {

    /**
     * Creates a filter-mode adapter (mode 0) that uses the filter diff callback.
     */
    constructor() : this(ProductFilterDiffCallback.filterCallback, 0)

    /**
     * Any differ supplied here gives taxonomy mode 1. The primary constructor is private, so these
     * two constructors are the only way to choose a mode.
     */
    constructor(differ: DiffUtil.ItemCallback<*>) : this(differ, 1)

    /**
     * Set while attached to a RecyclerView and null otherwise. scrollToPosition dereferences it
     * with !!, so calling that before attachment throws NullPointerException.
     */
    var recyclerView: RecyclerView? = null

    /**
     * In mode 0 every item must be a FilterItem, and in any other mode a TaxonomyCategoryListItem,
     * or the cast throws ClassCastException.
     */
    override fun getItemViewType(position: Int): Int = when (mode) {
        0 -> (getItem(position) as FilterItem).itemType.ordinal
        else -> (getItem(position) as TaxonomyCategoryListItem).type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when (mode) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                // entries[viewType].ordinal is viewType itself, but indexing entries throws
                // IndexOutOfBoundsException for a number outside the enum. The branches rely on
                // the companion constants matching ProductFiltersItemType's ordinal order, so an
                // item whose type has ordinal 7 gets the PRICE holder.
                return when (ProductFiltersItemType.entries[viewType].ordinal) {
                    SLIDER -> FilterSliderViewHolder(
                        DataBindingUtil.inflate<SwitchLabelBinding>(
                            inflater, R.layout.item_taxonomy_my_preferences_filters,
                            parent,
                            false
                        )
                    )
                    COLOR -> FilterColorViewHolder(DataBindingUtil.inflate<TaxonomyEmptyItemBindingBase>(inflater, R.layout.item_taxonomy_empty, parent, false))
                    SECTION -> FilterSectionViewHolder(DataBindingUtil.inflate<FontTextBinding>(inflater, R.layout.item_filter_header, parent, false))
                    RANGE -> FilterRangeViewHolder(DataBindingUtil.inflate<FontLabelBinding>(inflater, R.layout.item_filter_label, parent, false))
                    SWATCH -> FilterSwatchViewHolder(DataBindingUtil.inflate<FlexboxBinding>(inflater, R.layout.item_filter_container, parent, false))
                    TAG -> FilterTagViewHolder(DataBindingUtil.inflate<FontLabelBinding>(inflater, R.layout.item_filter_label, parent, false))
                    CHIPS -> FilterChipsViewHolder(DataBindingUtil.inflate<FlexboxBinding>(inflater, R.layout.item_filter_container, parent, false))
                    PRICE -> FilterPriceViewHolder(DataBindingUtil.inflate<RangeSliderBinding>(inflater, R.layout.item_filter_range, parent, false))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                // Taxonomy types map by raw ordinals 0 to 4, so reordering
                // TaxonomyCategoryListItemType changes which layout each type gets.
                return when (TaxonomyCategoryListItemType.entries[viewType].ordinal) {
                    0 -> HeaderViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_taxonomy_header, parent, false))
                    1 -> SpacerViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_taxonomy_spacer, parent, false))
                    2 -> CategoryViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_taxonomy_category, parent, false))
                    3 -> CategorySubViewHolder(DataBindingUtil.inflate(inflater, R.layout.subitem_taxonomy_category, parent, false))
                    // The stories row is a ComposeView built in code rather than an inflated
                    // layout, and its content is set at bind time.
                    4 -> AppStoriesViewHolder(ComposeView(parent.context))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    // Brings the item at [position] and the [viewHeight] rows after it into view after a short delay.
    fun scrollToPosition(position: Int, viewHeight: Int) {
        val linearLayoutManager = recyclerView!!.layoutManager as LinearLayoutManager
        // Both positions count fully visible rows only, so a partly visible row at either edge
        // doesn't count.
        val firstVisisble = linearLayoutManager.findFirstCompletelyVisibleItemPosition()

        val lastVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        // overflow is how many rows of the requested block lie past the last fully visible row;
        // for example, position 20, viewHeight 2 and lastVisible 21 give 1.
        val overflow = position + viewHeight - lastVisible

        if (overflow > 0) {
            // Scrolls forward by the overflow but never past position itself. For example, with
            // firstVisisble 10, position 14, viewHeight 3 and lastVisible 15, overflow is 2, so
            // the target is min(4, 2) + 15 = 17. An item above the first visible row is itself the
            // target.
            val target = min(
                position - firstVisisble,
                max(0, overflow)
            ) + if (position < firstVisisble) firstVisisble else lastVisible
            // The smooth scroll is delayed by 150 ms. The null check on recyclerView happens when
            // the action is posted, not when the delayed action runs.
            recyclerView?.let { it.postDelayed({ it.smoothScrollToPosition(target) }, 150L) }
        } else if (position < firstVisisble) {
            // Nothing runs past the end, but the row is above the first fully visible one, so the
            // list scrolls back to it. When neither case holds, the list stays where it is.
            recyclerView?.let { it.postDelayed({ it.smoothScrollToPosition(position) }, 150L) }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Only one RecyclerView reference is kept. Attaching to a second list replaces it, and
        // detaching from either list clears it.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }


    /**
     * Mode 0 goes to bindFilterItem. Otherwise the holder class decides the item cast, so an item
     * whose class doesn't match the holder created for its view type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (mode) {
            0 -> bindFilterItem(holder, position)
            else -> {
                when (holder) {
                    is HeaderViewHolder -> {
                        val item = getItem(position) as HeaderItem
                        holder.binding.taxonomy = item.container
                        // executePendingBindings applies the new values now rather than at the
                        // next frame, so a recycled row doesn't briefly show the previous item.
                        holder.binding.executePendingBindings()
                    }
                    is SpacerViewHolder -> {
                        val item = getItem(position) as SpacerItem
                        holder.binding.setCount(item.height)
                        holder.binding.executePendingBindings()
                    }
                    is CategoryViewHolder -> {
                        val item = getItem(position) as CategoryItem
                        holder.binding.apply {
                            taxonomyElement = item.element
                            selected = item.isExpanded
                            executePendingBindings()
                            // The click reads bindingAdapterPosition when tapped, not the position
                            // given to this bind, so it stays correct if rows have moved since.
                            root.setOnClickListener { item.onItemClickCallback(item.element, holder.bindingAdapterPosition) }
                        }
                    }
                    is CategorySubViewHolder -> {
                        val item = getItem(position) as CategorySubItem
                        holder.binding.apply {
                            taxonomy = item.element
                            executePendingBindings()
                            // A sub-item click passes its parent element along with the tapped
                            // element.
                            root.setOnClickListener { item.onItemClickCallback(item.parentElement, item.element) }
                        }
                    }
                    is AppStoriesViewHolder -> {
                        val item = getItem(position) as AppStoriesItem
                        // setContent replaces whatever the recycled ComposeView was showing
                        // before.
                        holder.composeView.setContent {
                            AppStoriesContent(item)
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds filter rows. Each holder class expects one item class, and any mismatch throws
     * ClassCastException.
     */
    private fun bindFilterItem(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is FilterSliderViewHolder -> {
                val item = getItem(position) as SwitchFilterItem
                holder.binding.apply {
                    mChecked = item.checked
                    // Setting a new listener on each bind stops a recycled switch from reporting
                    // to the item it showed before.
                    switchView.setOnCheckedChangeListener { _, checked -> item.onSwitchChanged(checked) }
                    executePendingBindings()
                }
            }
            is FilterColorViewHolder -> {
                val item = getItem(position) as EmptyFilterItem
                holder.binding.setValue(item.title)
                holder.binding.executePendingBindings()
            }
            is FilterSectionViewHolder -> {
                val item = getItem(position) as SectionHeaderItem
                holder.binding.apply {
                    // Only the keys "category" and "cutting" get titles from string resources.
                    // Every other section shows the header text it carries.
                    text = when (item.key) {
                        "category" -> root.context.getString(R.string.filter_categories)
                        "cutting" -> root.context.getString(R.string.filter_cutting)
                        else -> item.header
                    }
                    bold = item.isExpanded
                    // invalidateAll marks every binding expression dirty, so the next
                    // executePendingBindings re-evaluates all of them, not only those whose
                    // setters changed.
                    invalidateAll()
                    executePendingBindings()
                    root.setOnClickListener { item.onClick(item.key) }
                }
            }
            is FilterRangeViewHolder -> {
                val item = getItem(position) as FilterLabelItem
                holder.binding.apply {
                    setLabel(item.label)
                    setSelected(item.isChecked)
                    executePendingBindings()
                    // The click asks for the opposite of the state seen at bind time. The row's
                    // look changes only when it is bound again with a new isChecked.
                    root.setOnClickListener { item.onClick(item.key, !item.isChecked) }
                }
            }
            is FilterSwatchViewHolder -> {
                val sizeItem = getItem(position) as SizeFilterItem
                val inflater = LayoutInflater.from(holder.binding.root.context)
                // Holders are reused, so buttons left from the previous bind are removed before
                // one button per size entry is added.
                holder.binding.flexContainer.removeAllViews()
                // Every entry must be a ProductFiltersSizeItem, or the cast throws
                // ClassCastException.
                sizeItem.list.forEach { filterItem ->
                    filterItem as ProductFiltersSizeItem
                    // Inflated with attachToParent false and added explicitly below. The flex
                    // container still supplies the layout params, and the view is not attached
                    // twice.
                    val sizeBinding =
                        DataBindingUtil.inflate<ItemFilterSizeBinding>(
                            inflater, R.layout.item_filter_size,
                            holder.binding.flexContainer,
                            false
                        ).apply {
                            labelText = filterItem.label
                            button.isChecked = filterItem.isChecked
                            executePendingBindings()
                        }
                    // Like the label rows, a tap requests the inverse of the state captured at
                    // bind time.
                    sizeBinding.root.setOnClickListener { filterItem.onClick(filterItem.key, !filterItem.isChecked) }
                    holder.binding.flexContainer.addView(sizeBinding.root)
                }
            }

            is FilterTagViewHolder -> {
                val item = getItem(position) as SortLabelItem
                holder.binding.apply {
                    val string = root.context.getString(item.labelRes)
                    // The label text comes from a string resource, with its first letter passed
                    // through capitalizeFirst.
                    setLabel(capitalizeFirst(string))
                    setSelected(item.isChecked)
                    executePendingBindings()
                    // Sort rows report only their key, with no checked flag.
                    root.setOnClickListener { item.onClick(item.key) }
                }
            }


            is FilterChipsViewHolder -> {
                val colorItem = getItem(position) as ColorFilterItem
                val inflater = LayoutInflater.from(holder.binding.root.context)
                holder.binding.flexContainer.removeAllViews()
                // Each entry must be a ProductFiltersColorItem, or the cast throws
                // ClassCastException.
                colorItem.list.forEach { filterItem ->
                    filterItem as ProductFiltersColorItem
                    val colorBinding =
                        DataBindingUtil.inflate<ItemFilterColorBinding>(
                            inflater, R.layout.item_filter_color,
                            holder.binding.flexContainer,
                            false
                        ).apply {
                            label = filterItem.label
                            colorSelected = filterItem.isChecked
                            noColor = filterItem.isNoColor
                            // visible and selected start false. They stay false for a no-color
                            // entry and for a null or blank color.
                            visible = false
                            selected = false
                            // For example, "#FF0000" is parsed by Color.parseColor and sets
                            // visible, while a non-blank value such as "multi" sets selected
                            // instead. A "#" value that parseColor can't read, such as "#12",
                            // throws IllegalArgumentException.
                            if (!filterItem.isNoColor) {
                                val color = filterItem.color

                                // a "#" value is a color code, any other non-blank value is shown differently
                                if (color?.startsWith("#", ignoreCase = true) == true) {
                                    colorOption.optionColor = Color.parseColor(color)
                                    visible = true
                                } else if (color.isNullOrBlank().not()) {
                                    selected = true
                                }
                            }
                            executePendingBindings()
                        }
                    // The click passes the option itself rather than a toggled flag as the size
                    // buttons do.
                    colorBinding.root.setOnClickListener { filterItem.onClick(filterItem.key, filterItem.filterOption) }
                    holder.binding.flexContainer.addView(colorBinding.root)
                }

            }
            is FilterPriceViewHolder -> {
                val item = getItem(position) as PriceFilterItem
                // The FloatRef boxes are shared between the composable lambda and
                // RangeChangeListener. They start at the chosen bounds, or at the full range when
                // none are chosen, and the listener overwrites them on every change.
                val minValue = FloatRef().apply { element = item.filteredMin ?: item.min }
                val maxValue = FloatRef().apply { element = item.filteredMax ?: item.max }
                // The composable reads the boxes when it composes. Writing to them doesn't trigger
                // recomposition by itself, because FloatRef is not Compose state.
                holder.binding.composeView.setContent {
                    FilterPriceComposable(
                        maxValue = item.max,
                        minValue = item.min,
                        selectedMin = minValue.element,
                        selectedMax = maxValue.element,
                    )
                }
                holder.binding.rangeSlider.apply {
                    // The old listener is removed first, so setRange and setProgress below don't
                    // report these programmatic changes to a previous item's onRangeChange.
                    setOnRangeChangedListener(null)
                    // The upper bound and the right thumb are both raised by 0.001. A range whose
                    // min equals max, such as 50 to 50, therefore still spans 50 to 50.001, and
                    // values reported from the right end carry this offset.
                    setRange(item.min, item.max + .001f, minInterval)
                    setProgress(
                        item.filteredMin ?: item.min,
                        (item.filteredMax ?: item.max) + .001f
                    )
                }
                // The new listener is attached only after the slider already shows this item's
                // values.
                holder.binding.rangeSlider.setOnRangeChangedListener(
                    RangeChangeListener(item.onRangeChange, holder, minValue, maxValue)
                )
            }
        }
    }

    /**
     * SLIDER through PRICE must equal the ordinals of the matching ProductFiltersItemType entries,
     * because onCreateViewHolder compares view types against them.
     */
    companion object {
        private const val SLIDER = 0
        private const val COLOR = 1
        private const val SECTION = 2
        private const val RANGE = 3
        private const val SWATCH = 4
        private const val TAG = 5
        private const val CHIPS = 6
        /** The price range's thumbs may meet. */
        private const val minInterval = 0f
        private const val PRICE = 7
    }

    /**
     * Forwards slider values to the item's callback and stores them in the FloatRef boxes that the
     * price composable reads.
     */
    internal class RangeChangeListener(private val onRangeChange: (Float, Float) -> Unit, private val holder: FilterPriceViewHolder, private val minValue: FloatRef, private val maxValue: FloatRef) : OnRangeChangedListener {

        /**
         * isFromUser is ignored, so every change the slider reports while this listener is set is
         * forwarded, including programmatic ones.
         */
        override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
            minValue.element = leftValue
            maxValue.element = rightValue
            onRangeChange(leftValue, rightValue)
        }


        /**
         * Touch start and stop do nothing; every update goes through onRangeChanged.
         */
        override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
        }

        override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
        }

    }
}
