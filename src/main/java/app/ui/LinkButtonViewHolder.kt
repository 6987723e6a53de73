/*
 * Copies the item's container and neighbour flags into the binding and forces pressed to true. It
 * then attaches a click listener built with case 5 that carries the item.
 */
package app.ui

import app.databinding.PageButtonBinding
import app.ui.base.BaseViewHolder
import app.ui.pagecontainer.LinkButtonItem

class LinkButtonViewHolder(val binding: PageButtonBinding) : BaseViewHolder(binding.root) {

    fun bind(item: LinkButtonItem) {
        val startOffset = item.container
        with(binding) {
            pageContainer = startOffset
            visible = item.hasTopNeighbour
            enabled = item.hasBottomNeighbour
            pressed = true
            // This flushes the new values synchronously before the listener is set.
            executePendingBindings()
            button.setOnClickListener(PageButtonClickListener(5, item))
        }
    }
}
