package filter

import app.databinding.FlexboxBinding
import ce.p1_2

/**
 * Holder for swatch filters; shares the flexbox layout with chips.
 */
class FilterSwatchViewHolder(val binding: FlexboxBinding) : p1_2(binding.root)
