// The R8 names of the app's list bases that the filter, sort and taxonomy category lists use: a list adapter whose
// rows are of any type (the row's class picks its holder), and the view holder base.
package ce

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

typealias BaseViewHolder = app.ui.base.BaseViewHolder
typealias p1_2 = app.ui.base.BaseViewHolder
typealias DiffCallbackBase = DiffUtil.ItemCallback<*>

/** A [ListAdapter] over rows of any type, compared by [differ]. */
@Suppress("UNCHECKED_CAST")
abstract class BaseAdapter<VH : RecyclerView.ViewHolder>(differ: DiffCallbackBase) :
    ListAdapter<Any, VH>(differ as DiffUtil.ItemCallback<Any>)
