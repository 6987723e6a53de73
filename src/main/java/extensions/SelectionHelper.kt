package extensions

import androidx.recyclerview.selection.Selection
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView

/** Builds a list's selection tracker (declared nowhere; written from the WelbeNix coupons screen's call). */
object SelectionHelper {

    /**
     * A tracker of [adapter]'s rows under [selectionId] (a default one when null): the first key chosen runs
     * [onSelectionStarted], each change [onItemSelected] with the keys chosen, and the rows are drawn again.
     */
    fun <K> createTracker(
        adapter: RecyclerView.Adapter<*>,
        selectionId: String?,
        recyclerView: RecyclerView,
        onSelectionStarted: () -> Unit,
        onItemSelected: (Selection<K>) -> Unit,
    ): SelectionTracker<K> = SelectionTracker<K>(selectionId ?: "selection_" + recyclerView.id).apply {
        var started = false
        addObserver(object : SelectionTracker.SelectionObserver<K>() {
            override fun onSelectionChanged() {
                if (hasSelection() && !started) onSelectionStarted()
                started = hasSelection()
                onItemSelected(selection)
                adapter.notifyDataSetChanged()
            }
        })
    }
}
