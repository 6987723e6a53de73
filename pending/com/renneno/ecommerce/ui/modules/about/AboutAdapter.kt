/*
 * Lists About entries, binding each one's content into a single row layout. A tap on a row calls
 * one of two listeners, chosen by the entry's isExternalLink flag, and passes its integrationUrl.
 * Callers assign items and both listeners.
 */
package com.renneno.ecommerce.ui.modules.about

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.About
import databinding.ItemAboutBinding

class AboutAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<About> = emptyList()

    var onItemExternalLinkClickListener: (String) -> Unit = {}

    var onItemQueryLinkClickListener: (String) -> Unit = {}

    override fun getItemCount(): Int = items.size

    class AboutViewHolder(val binding: ItemAboutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The cast to AboutViewHolder holds because onCreateViewHolder creates no other holder
         * type.
         */
        val item = items[position]
        (holder as AboutViewHolder).binding.apply {
            content = item.content

            // Applies content at once, so the row is measured with its text in place.
            executePendingBindings()

            root.setOnClickListener {
                // Both isExternalLink and integrationUrl must be non-null. A null value throws
                // when the row is tapped, not when it is bound.
                if (item.isExternalLink!!) {
                    onItemExternalLinkClickListener.invoke(item.integrationUrl!!)
                } else {
                    onItemQueryLinkClickListener.invoke(item.integrationUrl!!)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AboutViewHolder(
            ItemAboutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
