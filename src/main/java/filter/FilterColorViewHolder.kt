package filter

import app.databinding.IntegerTextBinding2
import app.ui.base.BaseViewHolder

/**
 * Holder for a color filter row bound to its own layout.
 */
class FilterColorViewHolder(val binding: IntegerTextBinding2) : BaseViewHolder(binding.root)
