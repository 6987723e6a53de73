package extensions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Pads each row of the list by [horizontalPaddingDp] at its sides and [verticalPaddingDp] above and below. */
fun RecyclerView.addItemDecorationEnrichment(horizontalPaddingDp: Float, verticalPaddingDp: Float) {
    val density = resources.displayMetrics.density
    val horizontal = (horizontalPaddingDp * density).toInt()
    val vertical = (verticalPaddingDp * density).toInt()
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(horizontal, vertical, horizontal, vertical)
        }
    })
}
