/*
 * Shows the options of one filter row as chips in a flexbox layout, either text chips or color
 * swatches, chosen by the single viewType the parent sets. Tapping an option toggles it in
 * selectedOptions, which the parent supplies as its own shared list, redraws that item and then
 * calls onItemClickListener. Every bind also resets each item's flexbox layout params and
 * reattaches one shared layout-change listener. Set viewType, options and selectedOptions before
 * binding, since item count, holder type and selection state are all read from them.
 */
package com.renneno.ecommerce.ui.modules.productcategory.filter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.FilterOption
import com.google.android.flexbox.FlexboxLayoutManager
import databinding.SubitemFilterOptionColorBinding
import databinding.SubitemFilterOptionTextBinding
import pl.com.renneno.ecommerce.R

class FilterOptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by the parent to choose the wrap mode; nothing in this adapter changes it.
     */
    var wrapItems = false
    /**
     * Returned for every position, so every item in one list uses the same holder type; values
     * other than 1, 3 or 4 make onCreateViewHolder throw.
     */
    var viewType = 0
    /**
     * Replaced by the parent's list on bind, so changes here are visible to the parent without
     * copying.
     */
    var selectedOptions: MutableList<FilterOption> = mutableListOf()
    var options = emptyList<FilterOption>()
    var onItemClickListener: () -> Unit = {}

    // If a flex basis of 0 is found after layout, it is restored to the default.
    private val flexBasisListener = View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        val layoutParams = view.layoutParams as FlexboxLayoutManager.LayoutParams
        if (layoutParams.flexBasisPercent == 0.0F) {
            layoutParams.flexBasisPercent =
                FlexboxLayoutManager.LayoutParams.FLEX_BASIS_PERCENT_DEFAULT
        }
    }

    /**
     * An empty options list shows no chips.
     */
    override fun getItemCount(): Int = options.size

    override fun getItemViewType(position: Int): Int = viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.run {
            (layoutParams as FlexboxLayoutManager.LayoutParams).apply {
                o = 0.0F
                layoutParams = this
            }
            // The one shared listener is removed before it is added, so rebinding does not
            // accumulate listeners.
            removeOnLayoutChangeListener(flexBasisListener)
            addOnLayoutChangeListener(flexBasisListener)
        }

        // Both holder kinds read options[position] and compare selection by equality with the
        // entries in selectedOptions.
        if (holder is TextViewHolder) {
            val option = options[position]
            with(holder.binding) {
                title = option.name
                // The click handler toggles the option in selectedOptions, redraws the row and
                // then notifies the parent.
                selected = option in selectedOptions
                executePendingBindings()
                root.setOnClickListener {
                    // remove returns false when the option was absent, so this one line adds an
                    // unselected option and removes a selected one.
                    if (!selectedOptions.remove(option)) selectedOptions.add(option)
                    // Only the tapped item is redrawn, before the parent is told about the new
                    // selection.
                    notifyItemChanged(position)
                    onItemClickListener()
                }
            }
        } else if (holder is ColorViewHolder) {
            val option = options[position]
            // An option without a swatch hex returns here, before any selection state or click
            // handler is bound.
            val hex = option.swatch?.hex?.trim() ?: return
            val context = holder.binding.root.context
            with(holder.binding) {
                selected = option in selectedOptions
                executePendingBindings()
                // A hex starting with "#" is parsed into the swatch color and the icon is cleared;
                // any other value shows the multi-color icon instead.
                if (hex.startsWith("#", ignoreCase = true)) {
                    swatch.setOptionColor(Color.parseColor(hex))
                    icon = null
                    executePendingBindings()
                } else {
                    icon = ContextCompat.getDrawable(context, R.drawable.ic_filter_multi_color)
                    executePendingBindings()
                }
                root.setOnClickListener {
                    if (!selectedOptions.remove(option)) selectedOptions.add(option)
                    notifyItemChanged(position)
                    onItemClickListener()
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Sort rows reuse the text chip layout.
            VIEW_TYPE_SINGLE, VIEW_TYPE_SORT -> {
                val binding = SubitemFilterOptionTextBinding.inflate(inflater, parent, false)
                TextViewHolder(binding)
            }
            VIEW_TYPE_COLOR -> {
                val binding = SubitemFilterOptionColorBinding.inflate(inflater, parent, false)
                ColorViewHolder(binding)
            }
            else -> throw IllegalArgumentException()
        }
    }

    class TextViewHolder(val binding: SubitemFilterOptionTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ColorViewHolder(val binding: SubitemFilterOptionColorBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Match the row types in FilterAdapter, which passes its row type here unchanged.
     */
    companion object {
        const val VIEW_TYPE_SINGLE = 1
        const val VIEW_TYPE_COLOR = 3
        const val VIEW_TYPE_SORT = 4
    }
}
