package app.ui.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A [ListAdapter] over rows of any type (the row's class picks its holder), compared by [differ]: the filter, sort and taxonomy category lists' base. */
@Suppress("UNCHECKED_CAST")
abstract class BaseAdapter<VH : RecyclerView.ViewHolder>(differ: DiffUtil.ItemCallback<*>) :
    ListAdapter<Any, VH>(differ as DiffUtil.ItemCallback<Any>)
