/*
 * Wraps a FlexboxBinding and hands its root view to BaseViewHolder.
 */
package filter

import app.databinding.FlexboxBinding
import app.ui.base.BaseViewHolder

class FilterChipsViewHolder(val binding: FlexboxBinding) : BaseViewHolder(binding.root)
