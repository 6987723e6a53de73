/*
 * Smooth scroller whose scroll duration can be fixed by the caller and whose horizontal snap
 * follows a constant preference.
 */
package ui

import ai.priledex.obfs.snap.SnapPreference
import android.content.Context
import scrolling.SmoothScrollerBase
import kotlin.NoWhenBranchMatchedException

class SnapAwareSmoothScroller(
    context: Context,
    speed: Int,
    private val scrollTime: Int?,
): SmoothScrollerBase(context) {

    private val snapPreference = SnapPreference.SNAP_TO_END

    init {
        targetPosition = speed
    }

    /**
     * A non-null scrollTime replaces the distance-based time for every dx, and null falls back to
     * the base calculation.
     */
    override fun calculateTimeForScrolling(dx: Int): Int {
        return scrollTime ?: super.calculateTimeForScrolling(dx)
    }

    override fun getHorizontalSnapPreference(): Int {
        // First preference entry snaps with 1, second with -1
        return when (snapPreference.ordinal) {
            0 -> 1
            1 -> -1
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
