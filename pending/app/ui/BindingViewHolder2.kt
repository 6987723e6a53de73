/*
 * Keeps the page container binding with the holder, whose root is the item view.
 */
package app.ui

import databinding.ItemPageContainerBinding
import recycler.BaseViewHolder

/**
 * The binding stays public so callers can reach its views without looking them up again.
 */
class BindingViewHolder2(val binding: ItemPageContainerBinding) : BaseViewHolder(binding.root)
