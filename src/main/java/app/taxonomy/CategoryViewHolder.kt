package app.taxonomy

import app.databinding.IntegerTextBinding2
import app.ui.base.BaseViewHolder

/**
 * Holds the binding for a category row.
 */
class CategoryViewHolder(val binding: IntegerTextBinding2) : BaseViewHolder(binding.root)
