/*
 * Wraps a SwitchLabelBinding and passes its root to BaseViewHolder.
 */
package filter

import app.databinding.SwitchLabelBinding
import app.ui.base.BaseViewHolder

class FilterSliderViewHolder(val binding: SwitchLabelBinding) : BaseViewHolder(binding.root)
