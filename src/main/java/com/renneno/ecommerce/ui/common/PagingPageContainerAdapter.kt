package com.renneno.ecommerce.ui.common

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.PlayerFactory
import app.ui.pagecontainer.PageContainerItem

/**
 * The paged rows of a page (DashboardCategoryFragment): one holder per PageContainerItemKind, the kind's ordinal is
 * the view type. PageContainerAdapter makes, binds and recycles each row (its carousels' states and its scroll listener
 * too, while this adapter is attached); an empty row is an empty view. The list lets go of this adapter when the
 * owner's view is destroyed (PageContainerAdapter watches the owner).
 */
class PagingPageContainerAdapter(
    lifecycleOwner: LifecycleOwner,
    val exoPlayerHelper: PlayerFactory,
) : PagingDataAdapter<PageContainerItem, RecyclerView.ViewHolder>(ItemsDiff) {

    private val rows = PageContainerAdapter(lifecycleOwner, exoPlayerHelper)

    override fun getItemViewType(position: Int): Int =
        (peek(position)?.kind ?: PageContainerItemKind.EMPTY).ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == PageContainerItemKind.EMPTY.ordinal) object : RecyclerView.ViewHolder(View(parent.context)) {}
        else rows.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { rows.bind(holder, position, it) }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = rows.onViewRecycled(holder)

    /** Remembers a carousel row's scroll state (the R8 references PagingPageContainerAdapterOnBindViewHolder1, 2). */
    fun onSaveCarouselState2(holder: RecyclerView.ViewHolder) = rows.onSaveCarouselState(holder)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = rows.onAttachedToRecyclerView(recyclerView)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) = rows.onDetachedFromRecyclerView(recyclerView)

    private object ItemsDiff : DiffUtil.ItemCallback<PageContainerItem>() {
        override fun areItemsTheSame(oldItem: PageContainerItem, newItem: PageContainerItem) =
            oldItem.kind == newItem.kind && oldItem.pageContainer.id == newItem.pageContainer.id

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: PageContainerItem, newItem: PageContainerItem) = oldItem == newItem
    }
}
