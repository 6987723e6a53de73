/*
 * Wraps a FontTextBinding and passes its root to BaseViewHolder.
 */
package filter

import app.databinding.FontTextBinding
import app.ui.base.BaseViewHolder

class FilterSectionViewHolder(val binding: FontTextBinding) : BaseViewHolder(binding.root)
