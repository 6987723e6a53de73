// Stand-in for grzegorzojdana's spacing item decoration (no registry serves it): the gaps between the cells of a
// grid or list, as GridSectionViewHolder calls it. Lands under stubs/spacingitemdecoration/ on the main class path.
package com.grzegorzojdana.spacingitemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The gaps in pixels: between cells side by side, and between rows. */
data class Spacing(val horizontal: Int = 0, val vertical: Int = 0)

/**
 * Leaves the spacing's gaps between cells: a cell of a grid gets the horizontal gap on its left unless it starts its
 * row, and the vertical gap on its top unless it is in the first row; in a list each item after the first gets the
 * vertical gap on its top.
 */
class SpacingItemDecoration(val spacing: Spacing) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        outRect.left = if (position % span == 0) 0 else spacing.horizontal
        outRect.top = if (position < span) 0 else spacing.vertical
    }
}
