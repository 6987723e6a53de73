/*
 * Wraps a ChipLabelBinding and passes its root to BaseViewHolder.
 */
package filter

import app.databinding.ChipLabelBinding
import app.ui.base.BaseViewHolder

class FilterSizeViewHolder(val binding: ChipLabelBinding) : BaseViewHolder(binding.root)
