/*
 * Holds a view holder that keeps its showroom row binding reachable.
 */
package app.ui.availability

import app.databinding.ShowroomBaseBinding
import recycler.BaseViewHolder

/**
 * The binding's root view is passed as the item view to BaseViewHolder.
 */
class BindingViewHolder(binding: ShowroomBaseBinding) : BaseViewHolder(binding.root) {
    val binding: ShowroomBaseBinding = binding
}
