/*
 * Feeds a list of CartShowroom items into RecyclerView rows through a data-bound item layout.
 * Replacing showrooms redraws every row, but selectedShowroom and isSelectable are only read
 * during binding, so after changing them the owner must call a notify method itself.
 */
package com.renneno.ecommerce.ui.modules.cartshowroom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.CartShowroom
import com.renneno.ecommerce.databinding.ItemCartShowroomBinding

class CartShowroomAdapter : RecyclerView.Adapter<CartShowroomAdapter.BindingViewHolder>() {

    var showrooms: List<CartShowroom> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var isSelectable: Boolean = false

    var selectedShowroom: CartShowroom? = null

    var onItemClickListener: (CartShowroom) -> Unit = {}

    override fun getItemCount(): Int = showrooms.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val showroom = showrooms[position]
        holder.binding.apply {
            this.showroom = showroom
            this.isSelectable = this@CartShowroomAdapter.isSelectable
            // Uses equals, so a row is highlighted only when its item equals the selected one;
            // with no selection, no row is highlighted.
            isSelected = showroom == selectedShowroom
            // Applies the binding now, so the row shows its new item before layout.
            executePendingBindings()
            root.setOnClickListener { onItemClickListener(showroom) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(
            ItemCartShowroomBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    class BindingViewHolder(val binding: ItemCartShowroomBinding) :
        RecyclerView.ViewHolder(binding.root)
}
