package app.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A slim text banner's taps (BannerHolder): a single tap on a page hands on the id of the element it shows. The page
 * is found under the tap in the banner's list.
 */
class BannerGestureListener(
    private val onItemClick: (Int) -> Unit,
    private val list: RecyclerView,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent) = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val page: View = list.findChildViewUnder(e.x, e.y) ?: list.getChildAt(0) ?: return false
        onItemClick(page.tag as? Int ?: return false)
        return true
    }
}
