package common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the list's items by [horizontal] and [vertical] dp on each side. */
fun RecyclerView.addItemSpacing(horizontal: Float, vertical: Float) {
    val density = resources.displayMetrics.density
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set((horizontal * density).toInt(), (vertical * density).toInt(), (horizontal * density).toInt(), (vertical * density).toInt())
        }
    })
}
