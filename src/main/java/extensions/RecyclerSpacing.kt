package extensions

import androidx.recyclerview.widget.RecyclerView

/** The returns InPost step's row spacing (declared nowhere; written from its call): [RecyclerViewSpacing]. */
object RecyclerSpacing {
    fun addSpacing(recyclerView: RecyclerView, horizontal: Float, vertical: Float) = RecyclerViewSpacing.add(recyclerView, horizontal, vertical)
}
