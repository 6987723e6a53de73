/*
 * Feeds a looping banner carousel for one page container and picks the mini-banner or the
 * text-banner slim layout from the container's kind. When there is more than one element,
 * getItemCount reports a near-endless count, and onBindViewHolder wraps each position back into
 * the list with a modulo. Each bound row gets an ElementClickListener built from this adapter and
 * its element, with flag 1 for text banners and 0 for mini banners. Only text banners also get a
 * BannerLongClickListener. Both pageContainer and setItems should be set before the list first
 * lays out.
 */
package com.renneno.ecommerce.ui.modules.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement
import databinding.MiniBannerSlimItemBinding
import databinding.TextBannerSlimItemBinding
import pagecontainers.BannerLongClickListener
import pagecontainers.ElementClickListener

class PageContainerTextBannerSlimAdapter(

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var pageContainer: PageContainer? = null
        set(value) {
            field = value
        }
    private var items: List<PageElement> = listOf()
    internal var onClickListener: ((PageElement) -> Unit) = {}

    /**
     * For example, with 3 items the count is Int.MAX_VALUE and position 7 shows items[7 % 3] =
     * items[1]. With 0 or 1 items the true size is used, so a single banner does not repeat.
     */
    override fun getItemCount(): Int =
        if (items.size > 1) Int.MAX_VALUE else items.size // allow for many loops back and forth

    override fun getItemViewType(position: Int): Int {
        // The type depends on the container, not the position, so every row in one adapter uses
        // the same layout. A missing container or kind falls back to the text-banner type.
        return pageContainer?.kind?.ordinal ?: PageContainerKind.TEXT_BANNER_SLIM.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only MINI_BANNER gets the mini layout; every other kind is inflated with the text-banner
        // layout.
        return if (viewType == PageContainerKind.MINI_BANNER.ordinal) {
            val binding = MiniBannerSlimItemBinding.inflate(
                inflater,
                parent,
                false
            )
            MiniBannerSlimViewHolder(binding)
        } else {
            val binding = TextBannerSlimItemBinding.inflate(
                inflater,
                parent,
                false
            )
            TextBannerSlimViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TextBannerSlimViewHolder) {
            val element = items[position % items.size]
            holder.binding.apply {
                pageContainer = this@PageContainerTextBannerSlimAdapter.pageContainer
                this.element = element
                executePendingBindings()
                root.setOnClickListener(
                    ElementClickListener(
                        this@PageContainerTextBannerSlimAdapter,
                        element,
                        1
                    )
                )
                root.setOnLongClickListener(BannerLongClickListener(this))
            }
        } else if (holder is MiniBannerSlimViewHolder) {
            val element = items[position % items.size]
            holder.binding.apply {
                pageContainer = this@PageContainerTextBannerSlimAdapter.pageContainer
                this.element = element
                executePendingBindings()
                root.setOnClickListener(
                    ElementClickListener(
                        this@PageContainerTextBannerSlimAdapter,
                        element,
                        0
                    )
                )
            }
        }
    }

    fun setOnClickListener(listener: (PageElement) -> Unit) {
        this.onClickListener = listener
    }

    /**
     * The list is stored without a notify call, so rows already on screen keep their old elements
     * until the adapter is refreshed.
     */
    fun setItems(items: List<PageElement>) {
        this.items = items

    }

    class TextBannerSlimViewHolder(val binding: TextBannerSlimItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class MiniBannerSlimViewHolder(val binding: MiniBannerSlimItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
