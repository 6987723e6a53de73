/*
 * Wraps a TaxonomyEmptyItemBindingBase and passes its root to BaseViewHolder.
 */
package filter

import app.databinding.TaxonomyEmptyItemBindingBase
import app.ui.base.BaseViewHolder

class FilterColorViewHolder(val binding: TaxonomyEmptyItemBindingBase) : BaseViewHolder(binding.root)
