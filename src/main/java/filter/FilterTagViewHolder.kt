package filter

import app.databinding.FontLabelBinding
import ce.p1_2

class FilterTagViewHolder(val binding: FontLabelBinding) : p1_2(binding.root)
