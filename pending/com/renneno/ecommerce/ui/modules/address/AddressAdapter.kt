/*
 * Shows a list of Address rows in a RecyclerView through data binding, inflating each holder from
 * item_address and filling it with the address and its delivery and billing flags. Clicks on the
 * two checkboxes and the edit button are passed, with the bound address, to three lambdas the
 * owner assigns. Assigning addresses does not notify the adapter here. AddressDiffCallback
 * compares an old and a new address list for DiffUtil: rows match by addressId and are unchanged
 * when the addresses are equal.
 */
package com.renneno.ecommerce.ui.modules.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Address
import pl.com.renneno.ecommerce.R
import pl.com.renneno.ecommerce.databinding.AddressItemBinding

class AddressAdapter : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

    var addresses: List<Address> = ArrayList()

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        return AddressViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_address,
                parent,
                false
            )
        )
    }

    /**
     * Listeners are set again on every bind, so a recycled holder reports the address now at its
     * position, not the one it showed before.
     */
    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.binding.apply {
            val address = addresses[position]

            item = address
            // Checkbox state comes only from the model. A click reports the address, not the new
            // checked state, so the model must change before the next bind or the box reverts.
            isDeliveryCheckBoxChecked = address.isDelivery
            isBillingCheckBoxChecked = address.isBilling
            executePendingBindings()

            deliveryToCheckBox.setOnClickListener {
                onDeliveryCheckChangedListener(address)
            }
            billingToCheckBox.setOnClickListener {
                onBillingCheckChangedListener(address)
            }
            editButton.setOnClickListener {
                onEditAddressClickListener(address)
            }
        }
    }

    class AddressViewHolder(val binding: AddressItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The new list comes first in the constructor, while DiffUtil passes the old position first to
     * each comparison method.
     */
    class AddressDiffCallback(
        private val newItems: List<Address>,
        private val oldItems: List<Address>
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Two rows are the same row when their addressId values match, even if other fields
            // changed.
            return newItems[newItemPosition].addressId == oldItems[oldItemPosition].addressId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return newItems[newItemPosition] == oldItems[oldItemPosition]
        }

        override fun getNewListSize(): Int = newItems.size

        override fun getOldListSize(): Int = oldItems.size
    }

    /**
     * The defaults do nothing, so clicks before the owner assigns a lambda are ignored.
     */
    var onEditAddressClickListener: (address: Address) -> Unit = {}

    var onDeliveryCheckChangedListener: (selectedAddress: Address) -> Unit = {}

    var onBillingCheckChangedListener: (selectedAddress: Address) -> Unit = {}
}
