/*
 * RecyclerView adapter that shows each page element's title in a plain TextView created per
 * holder. setItems replaces the list, cut to maxItems, and redraws all rows.
 */
package com.renneno.ecommerce.ui.modules.notification

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.ui.modules.notification.AdapterConfig

/** A slider of a screen's elements, drawn as [config] says, at most [maxItems] of them. */
class ImageSliderAdapter(val config: AdapterConfig, private val maxItems: Int) : RecyclerView.Adapter<ImageSliderAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var items: List<PageElement> = emptyList()

    fun setItems(items: List<PageElement>) {
        /**
         * take keeps the first maxItems elements: 5 elements with maxItems 3 keeps 3, maxItems 0
         * gives an empty list, and a negative maxItems throws IllegalArgumentException.
         */
        this.items = items.take(maxItems)
        /**
         * Redraws every row, since the whole list is replaced.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position].title
    }

    override fun getItemCount() = items.size
}
