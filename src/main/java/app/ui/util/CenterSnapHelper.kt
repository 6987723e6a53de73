/*
 * Snaps a horizontal LinearLayoutManager list so that a chosen item's end edge comes to rest
 * offset pixels from the list's start. findSnapView picks the item, and
 * calculateDistanceToFinalSnap turns it into a scroll distance. On a fling, findTargetSnapPosition
 * steps one item from it. Whichever of these methods runs first creates the OrientationHelper,
 * which is then reused, so one instance should serve one layout manager.
 */
package app.ui.util

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.SnapHelper

class CenterSnapHelper(
    val offset: Int
) : SnapHelper() {

    var helper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        if (helper == null) helper =
            OrientationHelper.createOrientationHelper(layoutManager, RecyclerView.HORIZONTAL)
        val out = IntArray(2)
        // Scrolling by the end edge minus offset moves that edge to offset: an end at 300 with
        // offset 100 gives a distance of 200. The vertical distance stays 0.
        out[0] = helper!!.getDecoratedEnd(targetView) - offset
        out[1] = 0
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // Any other layout manager type throws ClassCastException here.
        val llm = layoutManager as LinearLayoutManager
        if (helper == null) helper =
            OrientationHelper.createOrientationHelper(layoutManager, RecyclerView.HORIZONTAL)
        val helper = helper!!
        val firstPosition = llm.findFirstVisibleItemPosition()
        val lastPosition = llm.findLastCompletelyVisibleItemPosition()
        // True when the last item is fully visible. In that case the snap lands on that item
        // rather than on the first.
        val endVisible = lastPosition == llm.itemCount - 1
        if (firstPosition == RecyclerView.NO_POSITION) return null
        val v = llm.findViewByPosition(firstPosition)
        return when {
            // If less than half of the first view's width is still shown, the next item is
            // chosen; for a 200-wide view ending at 80, 80 < 100 picks position first +
            // 1.
            helper.getDecoratedEnd(v) < helper.getDecoratedMeasurement(v) / 2 -> llm.findViewByPosition(firstPosition + 1)
            endVisible -> llm.findViewByPosition(lastPosition)
            else -> v
        }
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val centerView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        val position = layoutManager.getPosition(centerView)
        // A zero velocity counts as rightward, so the target is one past the snap view.
        val direction = if (velocityX < 0) DIRECTION_LEFT else DIRECTION_RIGHT

        val target = position + direction
        // The result is clamped to the list: a target of -1 becomes 0, and one past the last item
        // becomes itemCount - 1.
        if (direction == DIRECTION_LEFT) {
            return if (target < 0) 0 else target
        }
        val itemCount = layoutManager.itemCount
        return if (target > itemCount - 1) itemCount - 1 else target
    }

    private companion object {
        private const val DIRECTION_RIGHT = 1
        private const val DIRECTION_LEFT = -1
    }
}
