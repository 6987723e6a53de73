package app.carousel

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.View
import com.google.android.material.carousel.CarouselLayoutManager
import scroll.SnapScroller

// Mode 1 is the carousel variant; modes 0 and 2 scroll at a fixed speed
class CarouselSmoothScroller(
    context: Context,
    val mode: Int,
) : SnapScroller(context) {

    /**
     * The layout manager is not stored; this constructor only selects mode 1.
     */
    constructor(
        layoutManager: CarouselLayoutManager,
        context: Context
    ) : this(context, 1)

    override fun snapPreference(): Int {
        // Mode 0 returns -1 as its snap preference; other modes keep the inherited one.
        return if (mode == 0) -1 else super.snapPreference()
    }

    override fun scrollVectorForPosition(targetPosition: Int): PointF? {
        // Mode 1 returns no scroll vector, and the visibility offsets below return 0 in that mode.
        return if (mode == 1) null else super.scrollVectorForPosition(
            targetPosition
        )
    }

    override fun speedPerPixel(displayMetrics: DisplayMetrics): Float {
        return if (mode == 0 || mode == 2) {
            // Example: at 400 dpi each pixel takes 0.25 ms, so speed scales with screen density.
            100f / displayMetrics.densityDpi
        } else {
            super.speedPerPixel(displayMetrics)
        }
    }

    override fun dxToMakeVisible(targetView: View, snapPreference: Int): Int {
        return if (mode == 1) 0 else super.dxToMakeVisible(
            targetView,
            snapPreference
        )
    }

    override fun dyToMakeVisible(targetView: View, snapPreference: Int): Int {
        return if (mode == 1) 0 else super.dyToMakeVisible(
            targetView,
            snapPreference
        )
    }
}
