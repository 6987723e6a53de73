/*
 * Shows a list of banks, taken from links when any exist and otherwise from channels, and hands
 * the tapped row's item to one of two click callbacks. Callers set the lists and callbacks and
 * then notify the adapter themselves, because the setters do not redraw anything.
 */
package com.renneno.ecommerce.ui.modules.cartbank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.PaymentChannel
import com.renneno.ecommerce.data.api.models.PaymentLink
import pl.com.renneno.ecommerce.databinding.ItemCartPayuBankBinding

class CartBankAdapter : RecyclerView.Adapter<CartBankAdapter.BankViewHolder>() {

    var links: List<PaymentLink> = emptyList()
    var channels: List<PaymentChannel> = emptyList()
    var onPaymentLinkClickListener: (PaymentLink) -> Unit = {}
    var onPaymentChannelClickListener: (PaymentChannel) -> Unit = {}

    override fun getItemCount(): Int {
        // Links alone set the row count whenever links is non-empty; channels count only when
        // links is empty.
        return (if (links.isEmpty()) channels else links).size
    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        val link = links.getOrNull(position)
        val channel = channels.getOrNull(position)
        holder.binding.run {
            // Link values take precedence; when a list is shorter, getOrNull yields null there and
            // the other list's item fills the row.
            name = link?.name ?: channel?.name
            logo = link?.brandImageUrl ?: channel?.logo
            executePendingBindings()
            root.setOnClickListener {
                link?.let(onPaymentLinkClickListener)
                channel?.let(onPaymentChannelClickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ItemCartPayuBankBinding.inflate(inflater, parent, false)
                .let(::BankViewHolder)
    }

    class BankViewHolder(val binding: ItemCartPayuBankBinding) : RecyclerView.ViewHolder(binding.root)
}
