package filter

import app.databinding.FontTextBinding
import ce.p1_2

/**
 * Holder for a section header row in the filter list.
 */
class FilterSectionViewHolder(val binding: FontTextBinding) : p1_2(binding.root)
