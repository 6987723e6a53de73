/*
 * Lists PageElement entries through InstagramItemBinding rows and forwards a tapped element to
 * onItemClickListener.
 */
package com.renneno.ecommerce.ui.modules.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.PageElement
import databinding.InstagramItemBinding

class PageContainerInstagramItemAdapter :
    RecyclerView.Adapter<PageContainerInstagramItemAdapter.InstagramItemViewHolder>() {

    /**
     * Replacing this list does not notify the adapter, so the caller must trigger a refresh for
     * new elements to appear.
     */
    var items: List<PageElement> = emptyList()

    /**
     * Defaults to an empty lambda, so a tap before a listener is assigned is ignored rather than
     * failing.
     */
    var onItemClickListener: ((PageElement) -> Unit) = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InstagramItemViewHolder {
        val binding = InstagramItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InstagramItemViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: InstagramItemViewHolder, position: Int) {
        holder.binding.apply {
            item = items[position]
            // Runs the bindings right away, so a recycled row never shows the element it held
            // before this bind.
            executePendingBindings()
            // The element is taken at bind time, so a click reports the element this row shows.
            val element = items[position]
            root.setOnClickListener { _ ->
                onItemClickListener(element)
            }
        }
    }

    class InstagramItemViewHolder(
        val binding: InstagramItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
