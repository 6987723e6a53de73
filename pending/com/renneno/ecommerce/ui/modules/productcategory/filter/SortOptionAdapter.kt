/*
 * Shows sort options as chips in a flexbox-laid-out list and keeps the chosen ones in
 * selectedOptions. Callers set options, isMultiSelect and onItemClickListener. Each bind marks its
 * view from selectedOptions. Each tap edits that list, refreshes rows and then calls the listener.
 * In single-select mode a tap replaces the choice; in multi-select mode it toggles the option,
 * with at most one of MIN_PRICE or MAX_PRICE kept.
 */
package com.renneno.ecommerce.ui.modules.productcategory.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.models.SortOption
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.google.android.flexbox.FlexboxLayoutManager
import databinding.SubitemFilterOptionTextBinding
import pl.com.renneno.ecommerce.R

class SortOptionAdapter : RecyclerView.Adapter<SortOptionAdapter.SortOptionViewHolder>() {

    /**
     * Setting this does not notify the adapter, so the caller must refresh the list after
     * replacing it.
     */
    var options = emptyList<SortOption>()
    /**
     * This list is the adapter's only selection state, and callers read it after
     * onItemClickListener fires. It is checked with equality, so an option counts as selected if
     * an equal SortOption is present.
     */
    var selectedOptions = mutableListOf<SortOption>()

    /**
     * Read when a tap happens, not when a row is bound.
     */
    var isMultiSelect: Boolean = false
    /**
     * Takes no arguments, so the listener must read selectedOptions to learn the new selection.
     */
    var onItemClickListener: () -> Unit = {}

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: SortOptionViewHolder, position: Int) {
        holder.binding.run {
            // use only minimum width available
            (holder.itemView.layoutParams as FlexboxLayoutManager.LayoutParams).run {
                flexGrow = 0f
                // Reassigning the params makes the view request a new layout with the changed
                // flexGrow.
                holder.itemView.layoutParams = this
            }

            // The listener from an earlier bind is removed first, so a view holds only one; it
            // only ever raises minWidth to at least the button size.
            holder.layoutChangeListener?.let { holder.itemView.removeOnLayoutChangeListener(it) }
            // If a chip's content were 40 px wide and the button size 48 px, minWidth becomes 48.
            // A 60 px chip keeps 60.
            holder.layoutChangeListener = View.OnLayoutChangeListener { view, left, _, right, _, _, _, _, _ ->
                val desiredWidth = maxOf(
                    right - left,
                    view.context.resources.getDimensionPixelSize(R.dimen.productCategoryFilterButtonSize),
                )
                // only update when the width really changes, to avoid a layout loop
                (view as? AppCompatTextView)?.takeIf { it.minWidth != desiredWidth }?.minWidth = desiredWidth
            }
            holder.itemView.addOnLayoutChangeListener(holder.layoutChangeListener)

            val option = options.get(position)
            // The click handler below uses this value from bind time, so it relies on the notify
            // calls to rebind the row after each change.
            val isSelected = selectedOptions.contains(option)
            text = option.label
            selected = isSelected
            // Applies text and selected now rather than on the next frame, so the recycled view
            // never shows the old option.
            executePendingBindings()
            root.setOnClickListener {
                // Tapping a selected option removes it only in multi-select mode. In single-select
                // mode the list stays the same, so one option remains chosen.
                if (isSelected) {
                    if (isMultiSelect) {
                        selectedOptions.remove(option)
                    }
                } else {
                    if (isMultiSelect) {
                        // price orderings exclude each other
                        if (option.sortType == ProductRepository.SortType.MIN_PRICE ||
                            option.sortType == ProductRepository.SortType.MAX_PRICE
                        ) {
                            // Example: with [MIN_PRICE, X] selected, tapping MAX_PRICE gives [X,
                            // MAX_PRICE].
                            selectedOptions.removeAll {
                                it.sortType == ProductRepository.SortType.MIN_PRICE ||
                                    it.sortType == ProductRepository.SortType.MAX_PRICE
                            }
                        }
                    } else {
                        // unselect existing
                        selectedOptions.clear()
                    }
                    selectedOptions.add(option)
                }

                // A deselect changes only this row. A new selection may also have removed other
                // options, so every row is rebound.
                if (isSelected) {
                    notifyItemChanged(position)
                } else {
                    notifyDataSetChanged()
                }

                // Runs after selectedOptions and the rows are updated, so the listener sees the
                // new selection.
                onItemClickListener.invoke()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SortOptionViewHolder(
            SubitemFilterOptionTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

    class SortOptionViewHolder(val binding: SubitemFilterOptionTextBinding) : RecyclerView.ViewHolder(binding.root) {
        var layoutChangeListener: View.OnLayoutChangeListener? = null
    }
}
