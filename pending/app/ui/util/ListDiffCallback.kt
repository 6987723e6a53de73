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

    // Items are compared whenever both positions fall inside their lists.
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A position outside the old list returns false before indexing.
        val oldItem = oldItemPosition.takeIf { it < oldItems.size }
            ?.let { oldItems[it] } ?: return false
        // Mirrors the old-side check for the new list, so lists of different sizes still reach
        // the delegate.
        val newItem = newItemPosition.takeIf { it < newItems.size }
            ?.let { newItems[it] } ?: return false
        return diffCallback.isSameItem(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Same position check as areItemsTheSame, so contents are compared whenever both
        // positions fall inside their lists.
        val oldItem = oldItemPosition.takeIf { it < oldItems.size }
            ?.let { oldItems[it] } ?: return false
        val newItem = newItemPosition.takeIf { it < newItems.size }
            ?.let { newItems[it] } ?: return false
        return diffCallback.hasSameContents(oldItem, newItem)
    }
}
