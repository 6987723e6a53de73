package app.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * The stylization carousel's scroll listener (an R8 merge by [kind] that no file declares; written from
 * StylizationViewHolder's call): once the carousel rests, the look the snap helper rests on shows in the thumbnail
 * and its position is kept under the container's id.
 */
class IndicatorScrollListener(
    private val kind: Int,
    private val holder: StylizationViewHolder,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        val view = holder.snapHelper.findSnapView(layoutManager) ?: return
        StylizationViewHolder.savedScrollPositions[holder.containerId] = layoutManager.getPosition(view)
        holder.loadThumbnail(view.tag)
    }
}
