package prefpanel

import androidx.recyclerview.widget.GridLayoutManager

/** The preferences panel's colours grid (declared nowhere; written from its caller): its first [headerCount] rows take the whole width of the grid, the others one column each. */
class GridSpanSizeLookup(private val headerCount: Int, private val spanCount: Int = 3) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int) = if (position < headerCount) spanCount else 1
}
