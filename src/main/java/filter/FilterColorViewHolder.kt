package filter

import app.databinding.IntegerTextBinding2
import ce.p1_2

/**
 * Holder for a color filter row bound to its own layout.
 */
class FilterColorViewHolder(val binding: IntegerTextBinding2) : p1_2(binding.root)
