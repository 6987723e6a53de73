/*
 * Binds a LabelButtonItem to a data-bound button: the neighbour flags set visible and enabled,
 * pressed resets to false, and a click passes queryLink to onButtonClick.
 */
package app.ui

import app.databinding.PageButtonBinding
import app.ui.pagecontainer.LabelButtonItem

class LabelButtonViewHolder(val binding: PageButtonBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LabelButtonItem) {
        binding.pageContainer = item.container
        binding.visible = item.hasTopNeighbour
        binding.enabled = item.hasBottomNeighbour
        binding.pressed = false
        binding.executePendingBindings()

        binding.button.setOnClickListener {
            item.onButtonClick(item.container.queryLink)
        }
    }
}
