/*
 * Callback that sets the unmuted flag on a carousel tile's binding and applies it at once. A
 * binding of any other type makes the cast throw.
 */
package com.renneno.ecommerce.ui.common.adapters

import h7.GraphicTileCarouselItemViewHolder
import y6.GraphicTileCarouselItemBindingImpl

class ItemViewHolderCreatePlayer2(private val holder: GraphicTileCarouselItemViewHolder) : Function1<Boolean, Unit> {
    override fun invoke(unmuted: Boolean) {
        val binding = holder.binding
        (binding as GraphicTileCarouselItemBindingImpl).setUnmuted(unmuted)
        // Flushing here updates the views synchronously instead of waiting for the next scheduled
        // binding pass.
        binding.executePendingBindings()
    }
}
