/*
 * Callback that sets the show-toggle flag on a carousel tile's binding and applies it at once. The
 * binding must be a GraphicTileCarouselItemBindingImpl, or the cast throws.
 */
package com.renneno.ecommerce.ui.common.adapters

import h7.GraphicTileCarouselItemViewHolder
import y6.GraphicTileCarouselItemBindingImpl

class ItemViewHolderCreatePlayer1(private val holder: GraphicTileCarouselItemViewHolder) : Function1<Boolean, Unit> {
    override fun invoke(showToggle: Boolean) {
        val binding = holder.binding
        (binding as GraphicTileCarouselItemBindingImpl).setShowToggle(showToggle)
        binding.executePendingBindings()
    }
}
