/*
 * Horizontal linear layout manager that restyles its children after every layout and horizontal
 * scroll. The reference point is transitionOffset, or half the width when that is not positive.
 * Each child is scaled, shifted, lowered and faded by how far its centre is from that point.
 * Children whose centre lies within 72 dp of it are marked activated.
 */
package com.renneno.ecommerce.ui.widgets

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.roundToInt
import app.util2.DimensionUtils

class ProminentLayoutManager(
    context: Context,
    private val transitionOffset: Float
) : LinearLayoutManager(
    context,
    0, // horizontal
    false
) {

    private val transitionDistanceRatio = 1f
    /**
     * Scale runs from 1 at the reference point down to 0.78 at transitionDistance or beyond. Alpha
     * falls from 1 to 0.6 over the same range.
     */
    private val scaleDownFactor = 0.22f

    private val activationDistance = DimensionUtils.dpToPx(context, 72f) // px

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val delta = super.scrollHorizontallyBy(dx, recycler, state)
        // Orientation 0 is horizontal; the check matters only if orientation is changed after
        // construction.
        if (orientation == 0) updateChildScales()
        return delta
    }

    // Width enlarged by the scale-down factor
    @Deprecated("as LinearLayoutManager's")
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        // Example: width 1000 px gives 1000 / 0.78 ≈ 1282 px of extra layout space.
        return (width / (1f - scaleDownFactor)).roundToInt()
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        updateChildScales()
    }

    private fun updateChildScales() {
        val borderPos =
            if (transitionOffset > 0) transitionOffset else (width / 2f)

        val transitionDistance = borderPos * transitionDistanceRatio

        // Shift passed on to the next child after a child moved left
        var carriedTranslation = 0f

        for (i in 0 until childCount) {
            val child = getChildAt(i)!!

            val childCenter = (child.left + child.right) / 2f
            val distRaw = abs(childCenter - borderPos)
            child.isActivated = distRaw < activationDistance

            // Example: reference point 500, child centre 750, width 200. This gives d 0.5, scale
            // 0.89, translationX −11, translationY 22 and alpha 0.8, and −22 is carried to the
            // next child.
            var d = distRaw / transitionDistance
            if (d > 1f) d = 1f

            val scale = 1f - d * scaleDownFactor
            child.scaleX = scale
            child.scaleY = scale

            // Children right of the reference point shift left and children left of it shift
            // right. A child exactly at the point has scale 1 and no shift.
            val side = if (childCenter > borderPos) -1 else 1

            val translationX = side * (child.width * (1f - scale) / 2f)
            child.translationX = carriedTranslation + translationX
            child.translationY = 2f * abs(translationX)
            child.alpha = 1f - d * 0.4f

            val prev = i - 1
            // A rightward shift also pushes the previous child right by twice as much. A leftward
            // shift is carried into the next child's translationX, and continue skips the reset
            // below.
            if (translationX > 0 && prev >= 0) {
                val left = getChildAt(prev)!!
                left.translationX = left.translationX + 2f * translationX
                left.translationY = left.translationY + 2f * abs(translationX)
            } else if (translationX < 0) {
                carriedTranslation = 2f * translationX
                continue
            }
            carriedTranslation = 0f
        }
    }
}
