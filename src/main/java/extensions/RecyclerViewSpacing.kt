package extensions

import androidx.recyclerview.widget.RecyclerView
import common.addItemSpacing

/** The newer InPost screen's row spacing (declared nowhere; written from its call): the build's item spacing. */
object RecyclerViewSpacing {
    fun add(recyclerView: RecyclerView, horizontal: Float, vertical: Float) = recyclerView.addItemSpacing(horizontal, vertical)
}
