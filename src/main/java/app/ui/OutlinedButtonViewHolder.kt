/*
 * Binds an OutlinedButtonItem into a data-bound button layout and attaches a click listener that
 * receives the item.
 */
package app.ui

import app.databinding.PageContainerButtonBinding
import app.ui.pagecontainer.OutlinedButtonItem
import app.ui.base.BaseViewHolder

class OutlinedButtonViewHolder(binding: PageContainerButtonBinding) : BaseViewHolder(binding.root) {

    val binding: PageContainerButtonBinding = binding

    /**
     * Each property is set, its dirty bit raised under the binding's lock, a change announced and
     * the binding invalidated; executePendingBindings then applies all three before the listener
     * is attached.
     */
    fun bind(item: OutlinedButtonItem) {
        val root = binding
        root.pageContainer = item.container
        synchronized(root) {
            root.dirtyFlags = root.dirtyFlags or 1L
        }
        root.notifyPropertyChanged(9)
        root.invalidateAll()
        // hasTopNeighbour drives isChecked and hasBottomNeighbour drives isHighlighted.
        root.isChecked = item.hasTopNeighbour
        synchronized(root) {
            root.dirtyFlags = root.dirtyFlags or 4L
        }
        root.notifyPropertyChanged(27)
        root.invalidateAll()
        root.isHighlighted = item.hasBottomNeighbour
        synchronized(root) {
            root.dirtyFlags = root.dirtyFlags or 2L
        }
        root.notifyPropertyChanged(26)
        root.invalidateAll()
        root.executePendingBindings()
        val button = root.button
        button.setOnClickListener(PageButtonClickListener(6, item))
    }
}
