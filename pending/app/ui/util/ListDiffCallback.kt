package app.ui.util

import ui.pagecontainer.PageElementDiffCallback
import recycler.DiffCallbackBase

class ListDiffCallback(
    val newItems: List<*>,
    val oldItems: ArrayList<*>,
    diffCallback: PageElementDiffCallback
) : DiffCallbackBase() {

    val diffCallback: DiffCallbackBase = diffCallback

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    // Items are only compared while both lists have the same size.
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // When the old list is longer than the new one this returns false before indexing, so a
        // shrinking list reports every pair as different.
        val oldItem = oldItemPosition.takeIf { oldItems.size <= newItems.size }
            ?.let { oldItems[it] } ?: return false
        // Mirrors the old-side check: a growing list reports no matches, so only equal-size lists
        // ever reach the delegate.
        val newItem = newItemPosition.takeIf { newItems.size <= oldItems.size }
            ?.let { newItems[it] } ?: return false
        return diffCallback.isSameItem(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Same size gate as areItemsTheSame, so contents are compared only when both lists have
        // the same size.
        val oldItem = oldItemPosition.takeIf { oldItems.size <= newItems.size }
            ?.let { oldItems[it] } ?: return false
        val newItem = newItemPosition.takeIf { newItems.size <= oldItems.size }
            ?.let { newItems[it] } ?: return false
        return diffCallback.hasSameContents(oldItem, newItem)
    }
}
