/*
 * Lists PageElement stories through AppStoryItemBinding rows and passes a tapped story to
 * onStoryClickListener, which by default does nothing.
 */
package com.renneno.ecommerce.ui.modules.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.PageElement
import databinding.AppStoryItemBinding

class AppStoriesAdapter : RecyclerView.Adapter<AppStoriesAdapter.AppStoryViewHolder>() {

    /**
     * Assigning this list sends no change notification, so whoever sets it has to tell the adapter
     * to refresh.
     */
    var items: List<PageElement> = emptyList()
    var onStoryClickListener: ((PageElement) -> Unit) = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppStoryViewHolder {
        val binding = AppStoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AppStoryViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AppStoryViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            this.item = item
            // Flushing pending bindings at once makes a recycled row show its new story in this
            // pass, rather than its previous one until the next frame.
            executePendingBindings()
            root.setOnClickListener {
                onStoryClickListener(item)
            }
        }
    }

    class AppStoryViewHolder(
        val binding: AppStoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
