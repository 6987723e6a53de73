package filter

import app.databinding.ChipLabelBinding
import ce.p1_2

/**
 * Holder for a size filter row bound to a chip label layout.
 */
class FilterSizeViewHolder(val binding: ChipLabelBinding) : p1_2(binding.root)
