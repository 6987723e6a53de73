package filter

import app.databinding.FlexboxBinding
import ce.p1_2

/**
 * Holder for the selected chips row, laid out in a flexbox.
 */
class FilterChipsViewHolder(val binding: FlexboxBinding) : p1_2(binding.root)
