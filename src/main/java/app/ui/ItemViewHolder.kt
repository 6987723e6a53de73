/*
 * Binds a divider by storing its container in the binding and setting dirty bit 1 under the
 * binding's lock. It then notifies property 9, invalidates everything and flushes, so the view
 * updates at once.
 */
package app.ui

import app.databinding.PageBackgroundBinding
import app.ui.base.BaseViewHolder
import app.ui.pagecontainer.Divider

class ItemViewHolder(val binding: PageBackgroundBinding) : BaseViewHolder(binding.root) {

    fun bind(item: Divider) {
        val binding0 = binding
        binding0.pageContainer = item.container
        synchronized(binding0) {
            binding0.dirtyFlags = binding0.dirtyFlags or 1L
        }
        binding0.notifyPropertyChanged(9)
        binding0.invalidateAll()
        binding0.executePendingBindings()
    }
}
