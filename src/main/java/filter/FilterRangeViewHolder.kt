package filter

import app.databinding.FontLabelBinding
import ce.p1_2

/**
 * Holder for a range filter row using a font label layout.
 */
class FilterRangeViewHolder(val binding: FontLabelBinding) : p1_2(binding.root)
