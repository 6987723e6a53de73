/*
 * Draws a mixed list of rows by building each row's views in code when it is bound: setItems swaps
 * in the whole list, each holder starts as an empty vertical LinearLayout, and onBindViewHolder
 * fills it by the item's type. An item of any other type leaves its row empty.
 */
package com.renneno.ecommerce.ui.modules.welbenix.coupons

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.com.renneno.ecommerce.R
import welbenix.AddressItem
import welbenix.CouponsHeader
import welbenix.NavigationItem

/**
 * The WelbeNix coupons screen's rows under the coupons (declared nowhere; written from the fragment and its view
 * model's items): the QR and archive buttons, the clothes machines' header and one row an address.
 */
class PlaceholderAdapter : RecyclerView.Adapter<PlaceholderAdapter.Holder>() {

    class Holder(val view: LinearLayout) : RecyclerView.ViewHolder(view)

    private var items: List<Any> = emptyList()

    fun setItems(items: List<Any>) {
        this.items = items
        /**
         * With no diff, every row is redrawn whenever the list is replaced.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.view.context
        // Holders share one view type and are reused across row kinds, so the previous row's
        // buttons or text must be removed first.
        holder.view.removeAllViews()
        when (val item = items[position]) {
            is NavigationItem -> {
                holder.view.addView(Button(context).apply { setText(R.string.clothes_machine_coupons_qr); setOnClickListener { item.onQrClick() } })
                holder.view.addView(Button(context).apply { setText(R.string.clothes_machine_coupons_archive); setOnClickListener { item.onArchiveClick() } })
            }
            is CouponsHeader -> holder.view.addView(TextView(context).apply { setText(R.string.clothes_machine_coupons_machines) })
            is AddressItem -> holder.view.addView(TextView(context).apply {
                // Puts name, street and city on one line each.
                text = listOf(item.address.name, item.address.street, item.address.city).joinToString("\n")
            })
        }
    }
}
