package extensions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts [heightDp] of space below each row of the list (declared nowhere; written from its caller). */
fun RecyclerView.addSpacing(heightDp: Float) {
    val spacing = (heightDp * resources.displayMetrics.density).toInt()
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.bottom = spacing
        }
    })
}
