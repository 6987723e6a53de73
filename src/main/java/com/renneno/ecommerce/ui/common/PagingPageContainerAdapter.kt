package com.renneno.ecommerce.ui.common

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.PlayerFactory
import app.ui.pagecontainer.PageContainerItem
import app.ui.pagecontainer.ProductCarouselItem
import app.ui.pagecontainer.TextBanner
import pagecontainer.ProductCarouselViewHolder
import pagecontainer.TextBannerViewHolder

/**
 * The paged rows of a page (DashboardCategoryFragment): one holder per PageContainerItemKind, the kind's ordinal is
 * the view type. An empty row is an empty view. The list lets go of this adapter when the owner's view is destroyed.
 */
class PagingPageContainerAdapter(
    lifecycleOwner: LifecycleOwner,
    val exoPlayerHelper: PlayerFactory,
) : PagingDataAdapter<PageContainerItem, RecyclerView.ViewHolder>(ItemsDiff) {

    var recyclerView: RecyclerView? = null

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) recyclerView?.adapter = null
        })
    }

    override fun getItemViewType(position: Int): Int =
        (peek(position)?.kind ?: PageContainerItemKind.EMPTY).ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (PageContainerItemKind.entries[viewType]) {
            PageContainerItemKind.TEXT_BANNER -> TextBannerViewHolder(ComposeView(parent.context))
            PageContainerItemKind.PRODUCTS_CAROUSEL -> ProductCarouselViewHolder(ComposeView(parent.context))
            else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TextBannerViewHolder -> holder.bind(getItem(position) as TextBanner)
            is ProductCarouselViewHolder -> holder.bind(getItem(position) as ProductCarouselItem)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    private object ItemsDiff : DiffUtil.ItemCallback<PageContainerItem>() {
        override fun areItemsTheSame(oldItem: PageContainerItem, newItem: PageContainerItem) =
            oldItem.kind == newItem.kind && oldItem.pageContainer.id == newItem.pageContainer.id

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: PageContainerItem, newItem: PageContainerItem) = oldItem == newItem
    }
}
