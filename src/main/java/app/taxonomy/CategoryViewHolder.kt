/*
 * Keeps the empty-item binding so its adapter can fill the row.
 */
package app.taxonomy

import app.databinding.TaxonomyEmptyItemBindingBase
import app.ui.base.BaseViewHolder

class CategoryViewHolder(val binding: TaxonomyEmptyItemBindingBase) : BaseViewHolder(binding.root)
