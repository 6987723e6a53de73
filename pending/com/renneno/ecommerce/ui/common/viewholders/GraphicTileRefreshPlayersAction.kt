/*
 * Reports the holder's visible range of carousel positions to its player manager, first as one
 * range and then position by position.
 */
package com.renneno.ecommerce.ui.common.viewholders

import androidx.recyclerview.widget.RecyclerView

class GraphicTileRefreshPlayersAction(
    private val holder: GraphicTileCarouselViewHolder
) : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) = with(holder) {
        // A null layoutManager gives -1 for both ends, so the loop below runs once, for position
        // -1.
        val firstVisiblePosition = layoutManager?.X0() ?: -1
        val lastVisiblePosition = layoutManager?.Y0() ?: -1

        val adapterWrapperPosition = currentPosition()

        playerManager.onVisibleRangeChanged(
            adapterWrapperPosition,
            firstVisiblePosition,
            lastVisiblePosition
        )

        val itemsWrapperPosition = currentPosition()
        for (itemPosition in firstVisiblePosition..lastVisiblePosition) {
            playerManager.onItemVisible(itemsWrapperPosition, itemPosition)
        }
    }
}
