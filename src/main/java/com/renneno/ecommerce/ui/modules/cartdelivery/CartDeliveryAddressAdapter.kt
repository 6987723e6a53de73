/*
 * Lists delivery addresses behind a leading card for adding a new address, and highlights the
 * address equal to selectedAddress. The owner sets addresses, selectedAddress and the three click
 * callbacks, then asks for a redraw itself, because these setters notify nothing. Binding shifts
 * each position back by one to reach the list, and the new-address card gets an empty flag telling
 * whether any address exists.
 */
package com.renneno.ecommerce.ui.modules.cartdelivery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.CartAddress
import databinding.ItemCartDeliveryAddressBinding
import databinding.ItemCartDeliveryNewAddressBinding
import pl.com.renneno.ecommerce.R

class CartDeliveryAddressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_ADDRESS = 1
        const val VIEW_TYPE_NEW_ADDRESS = 2
    }

    /**
     * Compared with each address by equality while binding, and null leaves every address
     * unhighlighted.
     */
    var selectedAddress: CartAddress? = null
    var addresses: List<CartAddress> = emptyList()
    /**
     * All three callbacks default to no-op lambdas, so taps do nothing until the owner replaces
     * them.
     */
    var onAddressClickListener: (CartAddress) -> Unit = {}
    var onNewAddressClickListener: () -> Unit = {}
    var onEditAddressClickListener: (CartAddress) -> Unit = {}

    // The first position always holds the "new address" item, addresses follow it.
    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> VIEW_TYPE_NEW_ADDRESS
        position > 0 -> VIEW_TYPE_ADDRESS
        else -> throw IllegalArgumentException()
    }

    /**
     * The extra slot is the new-address card, so an empty list still gives a count of 1 and shows
     * that card.
     */
    override fun getItemCount(): Int = addresses.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_ADDRESS -> {
                val binding = ItemCartDeliveryAddressBinding.inflate(inflater, parent, false)
                AddressViewHolder(binding)
            }
            VIEW_TYPE_NEW_ADDRESS -> {
                val binding = ItemCartDeliveryNewAddressBinding.inflate(inflater, parent, false)
                NewAddressViewHolder(binding)
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddressViewHolder -> {
                // Position 0 belongs to the new-address card, so position 3 reads addresses[2].
                val address = addresses[position - 1]
                holder.binding.run {
                    this.address = address
                    isSelected = selectedAddress == address
                    // Applies the bound values at once, so a recycled view does not keep the
                    // previous item's data until the next frame.
                    executePendingBindings()
                    // The listeners are set again on every bind and capture this address, so a
                    // recycled holder reports its current item.
                    root.setOnClickListener { onAddressClickListener(address) }
                    editButton.setOnClickListener { onEditAddressClickListener(address) }
                }
            }
            is NewAddressViewHolder -> holder.binding.run {
                empty = addresses.isEmpty()
                executePendingBindings()
                root.setOnClickListener { onNewAddressClickListener() }
            }
        }
    }

    class AddressViewHolder(val binding: ItemCartDeliveryAddressBinding) : RecyclerView.ViewHolder(binding.root)
    class NewAddressViewHolder(val binding: ItemCartDeliveryNewAddressBinding) : RecyclerView.ViewHolder(binding.root)
}
