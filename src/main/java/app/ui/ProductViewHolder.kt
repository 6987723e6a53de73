/*
 * Binds a SolidButton item into data-binding variables, applies them at once with
 * executePendingBindings, then attaches a kind 7 PageButtonClickListener to the button. The
 * enabled flag takes hasTopNeighbour, and the visible flag takes hasBottomNeighbour.
 */
package app.ui

import app.databinding.ProductInfoBinding
import app.ui.pagecontainer.SolidButton
import app.ui.base.BaseViewHolder

class ProductViewHolder(
    val binding: ProductInfoBinding
) : BaseViewHolder(binding.root) {


    fun bind(item: SolidButton) {
        binding.page = item.container
        binding.enabled = item.hasTopNeighbour
        binding.visible = item.hasBottomNeighbour
        binding.executePendingBindings()
        binding.button.setOnClickListener(PageButtonClickListener(7, item))
    }


}
