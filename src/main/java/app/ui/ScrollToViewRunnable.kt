package app.ui

import app.databinding.PageListBinding

/**
 * Brings the stylization carousel's item at [position] to where the snap helper rests it (written from
 * StylizationViewHolder's calls), once it is laid out: at once, showing its look in the thumbnail, when [instant]
 * (the scroll restored), else smoothly (a tapped look; the carousel's scroll listener shows it when it rests).
 */
class ScrollToViewRunnable(
    private val holder: StylizationViewHolder,
    private val position: Int,
    private val instant: Boolean,
    private val binding: PageListBinding,
) : Runnable {
    override fun run() {
        val layoutManager = binding.recyclerView.layoutManager ?: return
        val view = layoutManager.findViewByPosition(position) ?: return
        val distance = holder.snapHelper.calculateDistanceToFinalSnap(layoutManager, view) ?: return
        if (instant) {
            binding.recyclerView.scrollBy(distance[0], distance[1])
            holder.loadThumbnail(view.tag)
        } else {
            binding.recyclerView.smoothScrollBy(distance[0], distance[1])
        }
    }
}
