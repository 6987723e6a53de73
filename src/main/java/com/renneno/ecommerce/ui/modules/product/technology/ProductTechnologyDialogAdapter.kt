/*
 * Shows a list of technologies in a RecyclerView, inflating each row through data binding and
 * reporting taps by row position. The caller assigns technologies and onClickItemListener;
 * onCreateViewHolder inflates the row layout, and onBindViewHolder binds the item and wires the
 * tap.
 */
package com.renneno.ecommerce.ui.modules.product.technology

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Technology
import databinding.ItemProductTechnologyDialogBinding
import pl.com.renneno.ecommerce.R

class ProductTechnologyDialogAdapter :
    RecyclerView.Adapter<ProductTechnologyDialogAdapter.TechnologyViewHolder>() {

    /**
     * Assigning a new list changes what getItemCount and each bind read, but the assignment itself
     * triggers no redraw.
     */
    var technologies: List<Technology> = listOf()

    /**
     * Receives the position of the tapped row; the empty default lets rows bind before any
     * listener is set.
     */
    var onClickItemListener: (Int) -> Unit = {}

    override fun getItemCount(): Int = technologies.size

    override fun onBindViewHolder(holder: TechnologyViewHolder, position: Int) {
        holder.apply {
            binding.apply {
                technology = technologies[position]
                // Applies the technology to the views right away, so the row shows its item in
                // this bind pass rather than on a later frame.
                executePendingBindings()
                // The lambda reads onClickItemListener when the tap happens, so a listener
                // assigned after binding still gets the tap.
                root.setOnClickListener { onClickItemListener(position) }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TechnologyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        val viewBinding: ItemProductTechnologyDialogBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.item_product_technology_dialog,
                parent,
                false
            )
        return TechnologyViewHolder(viewBinding)
    }

    class TechnologyViewHolder(val binding: ItemProductTechnologyDialogBinding) :
        RecyclerView.ViewHolder(binding.root)

}
