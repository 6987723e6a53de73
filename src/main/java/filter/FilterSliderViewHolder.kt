package filter

import app.databinding.SwitchLabelBinding
import ce.p1_2

/**
 * Holder for a slider filter row bound to a switch label layout.
 */
class FilterSliderViewHolder(val binding: SwitchLabelBinding) : p1_2(binding.root)
