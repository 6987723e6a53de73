/*
 * Recomputes the rectangle the vector content is drawn in from the view's measured size and
 * padding, then asks for a redraw.
 */
package ai.priledex.ui.chat

import ai.priledex.ui.view.PriledexVectorView
import android.graphics.RectF

internal class VectorViewLayoutUpdater(val vectorView: PriledexVectorView) : () -> Unit {

    override fun invoke() {
        // content bounds are the measured size minus the padding
        if (vectorView.vectorModel != null) {
            val vectorContentLeft = vectorView.paddingLeft.toFloat()
            val vectorContentTop = vectorView.paddingTop.toFloat()
            // For example, measuredWidth 100 with paddings left 8 and right 12 gives left 8 and
            // right 88, so the content is 80 wide.
            val vectorContentRight = vectorView.measuredWidth - vectorView.paddingRight.toFloat()
            val vectorContentBottom = vectorView.measuredHeight - vectorView.paddingBottom.toFloat()
            vectorView.contentRect = RectF(
                vectorContentLeft,
                vectorContentTop,
                vectorContentRight,
                vectorContentBottom
            )
        }
        // This runs even when vectorModel is null, so a redraw is requested either way and
        // contentRect keeps its earlier value.
        vectorView.invalidate()
    }
}
