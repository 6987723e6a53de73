/*
 * Wraps a FontLabelBinding and passes its root to BaseViewHolder.
 */
package filter

import app.databinding.FontLabelBinding
import app.ui.base.BaseViewHolder

class FilterTagViewHolder(val binding: FontLabelBinding) : BaseViewHolder(binding.root)
